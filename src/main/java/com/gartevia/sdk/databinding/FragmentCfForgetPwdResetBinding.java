/*
 * Binds fragment_cf_forget_pwd_reset: a LinearLayoutCompat root with five children, namely a text
 * view, two buttons and two edit fields. The two inflate methods create the view tree and hand it
 * to bind. bind looks up each child in declaration order, and if all are found, it passes them to
 * the private constructor. A missing child stops the lookups and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfForgetPwdResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cfForgetPwdResetFgAccount;

  @NonNull
  public final AppCompatButton cfForgetPwdResetFgJump;

  @NonNull
  public final AppCompatEditText cfForgetPwdResetFgNewPwd;

  @NonNull
  public final AppCompatEditText cfForgetPwdResetFgNewPwdAgain;

  @NonNull
  public final AppCompatButton cfForgetPwdResetFgOk;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private FragmentCfForgetPwdResetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cfForgetPwdResetFgAccount,
      @NonNull AppCompatButton cfForgetPwdResetFgJump,
      @NonNull AppCompatEditText cfForgetPwdResetFgNewPwd,
      @NonNull AppCompatEditText cfForgetPwdResetFgNewPwdAgain,
      @NonNull AppCompatButton cfForgetPwdResetFgOk) {
    this.rootView = rootView;
    this.cfForgetPwdResetFgAccount = cfForgetPwdResetFgAccount;
    this.cfForgetPwdResetFgJump = cfForgetPwdResetFgJump;
    this.cfForgetPwdResetFgNewPwd = cfForgetPwdResetFgNewPwd;
    this.cfForgetPwdResetFgNewPwdAgain = cfForgetPwdResetFgNewPwdAgain;
    this.cfForgetPwdResetFgOk = cfForgetPwdResetFgOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching separately means bind always gets the
    // layout's root view.
    View root = inflater.inflate(R.layout.fragment_cf_forget_pwd_reset, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfForgetPwdResetBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so after a break, id names the first missing view
    // in the order account, jump, new password, repeated password, ok.
    missingId: {
      id = R.id.cfForgetPwdResetFgAccount;
      AppCompatTextView cfForgetPwdResetFgAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdResetFgAccount == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdResetFgJump;
      AppCompatButton cfForgetPwdResetFgJump = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdResetFgJump == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdResetFgNewPwd;
      AppCompatEditText cfForgetPwdResetFgNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdResetFgNewPwd == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdResetFgNewPwdAgain;
      AppCompatEditText cfForgetPwdResetFgNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdResetFgNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdResetFgOk;
      AppCompatButton cfForgetPwdResetFgOk = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdResetFgOk == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentCfForgetPwdResetBinding((LinearLayoutCompat) rootView,
          cfForgetPwdResetFgAccount, cfForgetPwdResetFgJump, cfForgetPwdResetFgNewPwd,
          cfForgetPwdResetFgNewPwdAgain, cfForgetPwdResetFgOk);
    }
    // For example, if the account, jump and first password views exist but
    // cfForgetPwdResetFgNewPwdAgain does not, the loop breaks on that id. The message then ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
