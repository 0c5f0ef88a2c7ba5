/*
 * Binds fragment_cf_forget_pwd_verify: a LinearLayoutCompat root holding two buttons and two edit
 * fields. Both inflate methods end in bind, which checks each child in a fixed order. If all four
 * are present, bind builds the binding; otherwise it throws a NullPointerException naming the
 * first missing id. Callers then use the public fields directly, without further lookups.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfForgetPwdVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cfForgetPwdVerifyFgGetCode;

  @NonNull
  public final AppCompatButton cfForgetPwdVerifyFgNext;

  @NonNull
  public final AppCompatEditText cfForgetPwdVerifyFgPhone;

  @NonNull
  public final AppCompatEditText cfForgetPwdVerifyFgPwd;

  private FragmentCfForgetPwdVerifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cfForgetPwdVerifyFgGetCode,
      @NonNull AppCompatButton cfForgetPwdVerifyFgNext,
      @NonNull AppCompatEditText cfForgetPwdVerifyFgPhone,
      @NonNull AppCompatEditText cfForgetPwdVerifyFgPwd) {
    this.rootView = rootView;
    this.cfForgetPwdVerifyFgGetCode = cfForgetPwdVerifyFgGetCode;
    this.cfForgetPwdVerifyFgNext = cfForgetPwdVerifyFgNext;
    this.cfForgetPwdVerifyFgPhone = cfForgetPwdVerifyFgPhone;
    this.cfForgetPwdVerifyFgPwd = cfForgetPwdVerifyFgPwd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfForgetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfForgetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent while returning the
    // layout's own root to bind.
    View root = inflater.inflate(R.layout.fragment_cf_forget_pwd_verify, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfForgetPwdVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so if both buttons are found but the phone field is not,
    // the break leaves id equal to R.id.cfForgetPwdVerifyFgPhone.
    missingId: {
      id = R.id.cfForgetPwdVerifyFgGetCode;
      AppCompatButton cfForgetPwdVerifyFgGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdVerifyFgGetCode == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdVerifyFgNext;
      AppCompatButton cfForgetPwdVerifyFgNext = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdVerifyFgNext == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdVerifyFgPhone;
      AppCompatEditText cfForgetPwdVerifyFgPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdVerifyFgPhone == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdVerifyFgPwd;
      AppCompatEditText cfForgetPwdVerifyFgPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdVerifyFgPwd == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The cast throws a ClassCastException for a root
      // of any other type.
      return new FragmentCfForgetPwdVerifyBinding((LinearLayoutCompat) rootView,
          cfForgetPwdVerifyFgGetCode, cfForgetPwdVerifyFgNext, cfForgetPwdVerifyFgPhone,
          cfForgetPwdVerifyFgPwd);
    }
    // Converts the stored id into its full resource name so that the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
