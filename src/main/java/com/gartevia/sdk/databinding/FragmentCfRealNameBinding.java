/*
 * Binds the fragment_cf_real_name layout to its ConstraintLayout root and seven child views: two
 * AppCompatEditText and five AppCompatTextView. inflate turns the layout resource into a view tree
 * and passes it to bind; bind looks up the seven IDs in a fixed order and returns a binding only
 * if all are found. When one is missing, bind throws a NullPointerException naming that ID, and
 * the lookups after it never run.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText cfRealNameFgIdCard;

  @NonNull
  public final AppCompatTextView cfRealNameFgNowAuth;

  @NonNull
  public final AppCompatEditText cfRealNameFgRealName;

  @NonNull
  public final AppCompatTextView cfRealNameFgRule;

  @NonNull
  public final AppCompatTextView cfRealNameFgRule1;

  @NonNull
  public final AppCompatTextView cfRealNameFgRule2;

  @NonNull
  public final AppCompatTextView cfRealNameFgTitle;

  /**
   * Only bind calls this constructor, and only after every argument was checked for null.
   */
  private FragmentCfRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText cfRealNameFgIdCard,
      @NonNull AppCompatTextView cfRealNameFgNowAuth,
      @NonNull AppCompatEditText cfRealNameFgRealName, @NonNull AppCompatTextView cfRealNameFgRule,
      @NonNull AppCompatTextView cfRealNameFgRule1, @NonNull AppCompatTextView cfRealNameFgRule2,
      @NonNull AppCompatTextView cfRealNameFgTitle) {
    this.rootView = rootView;
    this.cfRealNameFgIdCard = cfRealNameFgIdCard;
    this.cfRealNameFgNowAuth = cfRealNameFgNowAuth;
    this.cfRealNameFgRealName = cfRealNameFgRealName;
    this.cfRealNameFgRule = cfRealNameFgRule;
    this.cfRealNameFgRule1 = cfRealNameFgRule1;
    this.cfRealNameFgRule2 = cfRealNameFgRule2;
    this.cfRealNameFgTitle = cfRealNameFgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the view is attached by addView below so that
    // bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_cf_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfRealNameBinding bind(@NonNull View rootView) {
    int id;
    // Example of the early exit: if cfRealNameFgRule1 is missing, the lookups for
    // cfRealNameFgIdCard through cfRealNameFgRule succeed, the fifth returns null, id is
    // R.id.cfRealNameFgRule1, and cfRealNameFgRule2 and cfRealNameFgTitle are never looked up.
    missingId: {
      id = R.id.cfRealNameFgIdCard;
      // Returns null when no view below rootView has this ID; the type comes from the local
      // variable, so a view of a class that is not AppCompatEditText throws ClassCastException
      // instead.
      AppCompatEditText cfRealNameFgIdCard = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgIdCard == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgNowAuth;
      AppCompatTextView cfRealNameFgNowAuth = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgNowAuth == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgRealName;
      AppCompatEditText cfRealNameFgRealName = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgRealName == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgRule;
      AppCompatTextView cfRealNameFgRule = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgRule == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgRule1;
      AppCompatTextView cfRealNameFgRule1 = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgRule1 == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgRule2;
      AppCompatTextView cfRealNameFgRule2 = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgRule2 == null) {
        break missingId;
      }

      id = R.id.cfRealNameFgTitle;
      AppCompatTextView cfRealNameFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfRealNameFgTitle == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout for this cast to succeed.
      return new FragmentCfRealNameBinding((ConstraintLayout) rootView, cfRealNameFgIdCard,
          cfRealNameFgNowAuth, cfRealNameFgRealName, cfRealNameFgRule, cfRealNameFgRule1,
          cfRealNameFgRule2, cfRealNameFgTitle);
    }
    // id at this point is the ID whose lookup failed; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
