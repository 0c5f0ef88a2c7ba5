/*
 * Binds fragment_cf_forget_pwd_container to its ConstraintLayout root and two children: an image
 * view and a text view. Both inflate methods end in bind, which looks the children up in a fixed
 * order. If a child is missing, bind throws with the full resource name of the first absent id.
 * The resulting references stay fixed for the life of the binding.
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

public final class FragmentCfForgetPwdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfForgetPwdContainerReturn;

  @NonNull
  public final AppCompatTextView cfForgetPwdContainerTitle;

  private FragmentCfForgetPwdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfForgetPwdContainerReturn,
      @NonNull AppCompatTextView cfForgetPwdContainerTitle) {
    this.rootView = rootView;
    this.cfForgetPwdContainerReturn = cfForgetPwdContainerReturn;
    this.cfForgetPwdContainerTitle = cfForgetPwdContainerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfForgetPwdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfForgetPwdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps bind working on the layout's root, while
    // still giving the root layout params built for parent.
    View root = inflater.inflate(R.layout.fragment_cf_forget_pwd_container, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfForgetPwdContainerBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up first. If both children are missing, id holds
    // R.id.cfForgetPwdContainerReturn at the break, and only that name reaches the message.
    missingId: {
      id = R.id.cfForgetPwdContainerReturn;
      AppCompatImageView cfForgetPwdContainerReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdContainerReturn == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdContainerTitle;
      AppCompatTextView cfForgetPwdContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdContainerTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCfForgetPwdContainerBinding((ConstraintLayout) rootView,
          cfForgetPwdContainerReturn, cfForgetPwdContainerTitle);
    }
    // getResourceName expands the int id into a "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
