/*
 * Binds the fragment_cf_quick_login layout to its ConstraintLayout root and five child views, one
 * AppCompatImageView and four AppCompatTextView. inflate creates the tree and delegates to bind,
 * which finds the five IDs in order and either returns a binding with every field filled or
 * throws, naming the first absent ID.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfQuickLoginFgIcon;

  @NonNull
  public final AppCompatTextView cfQuickLoginFgOther;

  @NonNull
  public final AppCompatTextView cfQuickLoginFgProhibitLogin;

  @NonNull
  public final AppCompatTextView cfQuickLoginFgQuick;

  @NonNull
  public final AppCompatTextView cfQuickLoginFgTitle;

  private FragmentCfQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfQuickLoginFgIcon,
      @NonNull AppCompatTextView cfQuickLoginFgOther,
      @NonNull AppCompatTextView cfQuickLoginFgProhibitLogin,
      @NonNull AppCompatTextView cfQuickLoginFgQuick, @NonNull AppCompatTextView cfQuickLoginFgTitle) {
    this.rootView = rootView;
    this.cfQuickLoginFgIcon = cfQuickLoginFgIcon;
    this.cfQuickLoginFgOther = cfQuickLoginFgOther;
    this.cfQuickLoginFgProhibitLogin = cfQuickLoginFgProhibitLogin;
    this.cfQuickLoginFgQuick = cfQuickLoginFgQuick;
    this.cfQuickLoginFgTitle = cfQuickLoginFgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs; the optional attach is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_cf_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // The break carries the failing ID out of the block. For example, if only cfQuickLoginFgTitle
    // is missing, four lookups pass, the fifth returns null, and the throw receives id =
    // R.id.cfQuickLoginFgTitle.
    missingId: {
      id = R.id.cfQuickLoginFgIcon;
      AppCompatImageView cfQuickLoginFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfQuickLoginFgIcon == null) {
        break missingId;
      }

      id = R.id.cfQuickLoginFgOther;
      AppCompatTextView cfQuickLoginFgOther = ViewBindings.findChildViewById(rootView, id);
      if (cfQuickLoginFgOther == null) {
        break missingId;
      }

      id = R.id.cfQuickLoginFgProhibitLogin;
      AppCompatTextView cfQuickLoginFgProhibitLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfQuickLoginFgProhibitLogin == null) {
        break missingId;
      }

      id = R.id.cfQuickLoginFgQuick;
      AppCompatTextView cfQuickLoginFgQuick = ViewBindings.findChildViewById(rootView, id);
      if (cfQuickLoginFgQuick == null) {
        break missingId;
      }

      id = R.id.cfQuickLoginFgTitle;
      AppCompatTextView cfQuickLoginFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfQuickLoginFgTitle == null) {
        break missingId;
      }

      // Requires the root of the bound tree to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentCfQuickLoginBinding((ConstraintLayout) rootView, cfQuickLoginFgIcon,
          cfQuickLoginFgOther, cfQuickLoginFgProhibitLogin, cfQuickLoginFgQuick, cfQuickLoginFgTitle);
    }
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
