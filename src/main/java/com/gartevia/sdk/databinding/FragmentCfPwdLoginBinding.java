/*
 * Binds the fragment_cf_pwd_login layout, whose root is a LinearLayoutCompat, to final non-null
 * fields for seven child views: two AppCompatEditText, one AppCompatImageView and four
 * AppCompatTextView. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be called on its own for a tree inflated elsewhere. bind checks the seven IDs one
 * after another and throws on the first it cannot find, so a binding object exists only when every
 * view is present.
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

public final class FragmentCfPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Despite its name, this is an AppCompatImageView, so it has no checked state of its own.
   */
  @NonNull
  public final AppCompatImageView cfPwdLoginFgCheckBox;

  @NonNull
  public final AppCompatTextView cfPwdLoginFgEnterGame;

  @NonNull
  public final AppCompatTextView cfPwdLoginFgForgetPwd;

  @NonNull
  public final AppCompatEditText cfPwdLoginFgPhone;

  @NonNull
  public final AppCompatTextView cfPwdLoginFgPrivate;

  @NonNull
  public final AppCompatEditText cfPwdLoginFgPwd;

  @NonNull
  public final AppCompatTextView cfPwdLoginFgQuickLogin;

  private FragmentCfPwdLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cfPwdLoginFgCheckBox,
      @NonNull AppCompatTextView cfPwdLoginFgEnterGame,
      @NonNull AppCompatTextView cfPwdLoginFgForgetPwd, @NonNull AppCompatEditText cfPwdLoginFgPhone,
      @NonNull AppCompatTextView cfPwdLoginFgPrivate, @NonNull AppCompatEditText cfPwdLoginFgPwd,
      @NonNull AppCompatTextView cfPwdLoginFgQuickLogin) {
    this.rootView = rootView;
    this.cfPwdLoginFgCheckBox = cfPwdLoginFgCheckBox;
    this.cfPwdLoginFgEnterGame = cfPwdLoginFgEnterGame;
    this.cfPwdLoginFgForgetPwd = cfPwdLoginFgForgetPwd;
    this.cfPwdLoginFgPhone = cfPwdLoginFgPhone;
    this.cfPwdLoginFgPrivate = cfPwdLoginFgPrivate;
    this.cfPwdLoginFgPwd = cfPwdLoginFgPwd;
    this.cfPwdLoginFgQuickLogin = cfPwdLoginFgQuickLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as LinearLayoutCompat, narrowing the View return type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentCfPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the tree is inflated detached and the caller attaches getRoot
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching is done by the addView below, so that bind
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_cf_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, so when several views are missing only the first in that order
    // is reported. For example, with both cfPwdLoginFgPhone and cfPwdLoginFgPwd absent, the fourth
    // lookup breaks out and the message names cfPwdLoginFgPhone.
    missingId: {
      id = R.id.cfPwdLoginFgCheckBox;
      AppCompatImageView cfPwdLoginFgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgCheckBox == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgEnterGame;
      AppCompatTextView cfPwdLoginFgEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgEnterGame == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgForgetPwd;
      AppCompatTextView cfPwdLoginFgForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgForgetPwd == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgPhone;
      AppCompatEditText cfPwdLoginFgPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgPhone == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgPrivate;
      AppCompatTextView cfPwdLoginFgPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgPrivate == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgPwd;
      AppCompatEditText cfPwdLoginFgPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgPwd == null) {
        break missingId;
      }

      id = R.id.cfPwdLoginFgQuickLogin;
      AppCompatTextView cfPwdLoginFgQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdLoginFgQuickLogin == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat; binding a tree whose root is another class fails
      // here with ClassCastException.
      return new FragmentCfPwdLoginBinding((LinearLayoutCompat) rootView, cfPwdLoginFgCheckBox,
          cfPwdLoginFgEnterGame, cfPwdLoginFgForgetPwd, cfPwdLoginFgPhone, cfPwdLoginFgPrivate,
          cfPwdLoginFgPwd, cfPwdLoginFgQuickLogin);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
