/*
 * Ties the fragment_cf_code_login layout to typed references for its seven child views: one image
 * view, two edit fields and four text views. Callers either inflate the layout through one of the
 * two inflate methods or pass an already-inflated view to bind. Both routes end in bind, which
 * looks up every child and throws if any is absent. Once built, the instance keeps these fixed
 * references and never searches the tree again.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView cfCodeLoginFgCheckBox;

  @NonNull
  public final AppCompatEditText cfCodeLoginFgCode;

  @NonNull
  public final AppCompatTextView cfCodeLoginFgEnterGame;

  @NonNull
  public final AppCompatTextView cfCodeLoginFgGetCode;

  @NonNull
  public final AppCompatEditText cfCodeLoginFgPhone;

  @NonNull
  public final AppCompatTextView cfCodeLoginFgPrivate;

  @NonNull
  public final AppCompatTextView cfCodeLoginFgQuickLogin;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private FragmentCfCodeLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cfCodeLoginFgCheckBox, @NonNull AppCompatEditText cfCodeLoginFgCode,
      @NonNull AppCompatTextView cfCodeLoginFgEnterGame, @NonNull AppCompatTextView cfCodeLoginFgGetCode,
      @NonNull AppCompatEditText cfCodeLoginFgPhone, @NonNull AppCompatTextView cfCodeLoginFgPrivate,
      @NonNull AppCompatTextView cfCodeLoginFgQuickLogin) {
    this.rootView = rootView;
    this.cfCodeLoginFgCheckBox = cfCodeLoginFgCheckBox;
    this.cfCodeLoginFgCode = cfCodeLoginFgCode;
    this.cfCodeLoginFgEnterGame = cfCodeLoginFgEnterGame;
    this.cfCodeLoginFgGetCode = cfCodeLoginFgGetCode;
    this.cfCodeLoginFgPhone = cfCodeLoginFgPhone;
    this.cfCodeLoginFgPrivate = cfCodeLoginFgPrivate;
    this.cfCodeLoginFgQuickLogin = cfCodeLoginFgQuickLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build layout params for the
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. Attaching separately means bind always receives the layout's own
    // root, whereas inflating with true would return the parent.
    View root = inflater.inflate(R.layout.fragment_cf_code_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this block leaves id naming the
    // first view not found. Lookups run in a fixed order, so if several views are missing, only
    // the earliest one is reported.
    missingId: {
      id = R.id.cfCodeLoginFgCheckBox;
      AppCompatImageView cfCodeLoginFgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgCheckBox == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgCode;
      AppCompatEditText cfCodeLoginFgCode = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgCode == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgEnterGame;
      AppCompatTextView cfCodeLoginFgEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgEnterGame == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgGetCode;
      AppCompatTextView cfCodeLoginFgGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgGetCode == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgPhone;
      AppCompatEditText cfCodeLoginFgPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgPhone == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgPrivate;
      AppCompatTextView cfCodeLoginFgPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgPrivate == null) {
        break missingId;
      }

      id = R.id.cfCodeLoginFgQuickLogin;
      AppCompatTextView cfCodeLoginFgQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfCodeLoginFgQuickLogin == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if the
      // layout's top element is not a LinearLayoutCompat.
      return new FragmentCfCodeLoginBinding((LinearLayoutCompat) rootView, cfCodeLoginFgCheckBox,
          cfCodeLoginFgCode, cfCodeLoginFgEnterGame, cfCodeLoginFgGetCode, cfCodeLoginFgPhone,
          cfCodeLoginFgPrivate, cfCodeLoginFgQuickLogin);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message.
    // For example, if the first four views exist but the phone field does not, id still holds
    // R.id.cfCodeLoginFgPhone, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
