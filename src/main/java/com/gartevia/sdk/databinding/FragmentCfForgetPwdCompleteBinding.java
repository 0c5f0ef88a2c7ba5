/*
 * Binds fragment_cf_forget_pwd_complete: a LinearLayoutCompat root holding one AppCompatButton.
 * inflate builds the view tree, and bind looks up the button, throwing a NullPointerException with
 * the id's resource name if it is missing.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfForgetPwdCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cfForgetPwdCompleteFgLogin;

  private FragmentCfForgetPwdCompleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cfForgetPwdCompleteFgLogin) {
    this.rootView = rootView;
    this.cfForgetPwdCompleteFgLogin = cfForgetPwdCompleteFgLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfForgetPwdCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfForgetPwdCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; the view is attached separately so that bind
    // sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cf_forget_pwd_complete, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfForgetPwdCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id holds the looked-up resource before the search, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.cfForgetPwdCompleteFgLogin;
      AppCompatButton cfForgetPwdCompleteFgLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdCompleteFgLogin == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentCfForgetPwdCompleteBinding((LinearLayoutCompat) rootView,
          cfForgetPwdCompleteFgLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
