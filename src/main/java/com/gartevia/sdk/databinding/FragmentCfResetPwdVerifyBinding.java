/*
 * Wraps the views of layout fragment_cf_reset_pwd_verify in one object whose final fields give
 * typed access to seven child views and the root. Both inflate overloads end in bind. bind looks
 * each view up by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws an exception naming the first missing id.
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

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class FragmentCfResetPwdVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfResetPwdVerifyFgBindingPhone;

  @NonNull
  public final ConstraintLayout cfResetPwdVerifyFgCodeLayout;

  @NonNull
  public final AppCompatTextView cfResetPwdVerifyFgGetCode;

  @NonNull
  public final AppCompatEditText cfResetPwdVerifyFgInputCode;

  /**
   * Held as AppCompatTextView, so the view under this id must be a text view of that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView cfResetPwdVerifyFgNext;

  @NonNull
  public final View cfResetPwdVerifyFgSplit;

  @NonNull
  public final AppCompatTextView cfResetPwdVerifyFgTips;

  private FragmentCfResetPwdVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfResetPwdVerifyFgBindingPhone,
      @NonNull ConstraintLayout cfResetPwdVerifyFgCodeLayout,
      @NonNull AppCompatTextView cfResetPwdVerifyFgGetCode,
      @NonNull AppCompatEditText cfResetPwdVerifyFgInputCode,
      @NonNull AppCompatTextView cfResetPwdVerifyFgNext, @NonNull View cfResetPwdVerifyFgSplit,
      @NonNull AppCompatTextView cfResetPwdVerifyFgTips) {
    this.rootView = rootView;
    this.cfResetPwdVerifyFgBindingPhone = cfResetPwdVerifyFgBindingPhone;
    this.cfResetPwdVerifyFgCodeLayout = cfResetPwdVerifyFgCodeLayout;
    this.cfResetPwdVerifyFgGetCode = cfResetPwdVerifyFgGetCode;
    this.cfResetPwdVerifyFgInputCode = cfResetPwdVerifyFgInputCode;
    this.cfResetPwdVerifyFgNext = cfResetPwdVerifyFgNext;
    this.cfResetPwdVerifyFgSplit = cfResetPwdVerifyFgSplit;
    this.cfResetPwdVerifyFgTips = cfResetPwdVerifyFgTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfResetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfResetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since attaching would make the inflater return the parent
    // and bind would inspect the wrong view. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cf_reset_pwd_verify, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfResetPwdVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call with id left at the failing lookup.
    missingId: {
      id = R.id.cfResetPwdVerifyFgBindingPhone;
      AppCompatTextView cfResetPwdVerifyFgBindingPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgBindingPhone == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgCodeLayout;
      ConstraintLayout cfResetPwdVerifyFgCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgCodeLayout == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgGetCode;
      AppCompatTextView cfResetPwdVerifyFgGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgGetCode == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgInputCode;
      AppCompatEditText cfResetPwdVerifyFgInputCode = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgInputCode == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgNext;
      AppCompatTextView cfResetPwdVerifyFgNext = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgNext == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgSplit;
      View cfResetPwdVerifyFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgSplit == null) {
        break missingId;
      }

      id = R.id.cfResetPwdVerifyFgTips;
      AppCompatTextView cfResetPwdVerifyFgTips = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdVerifyFgTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentCfResetPwdVerifyBinding((ConstraintLayout) rootView,
          cfResetPwdVerifyFgBindingPhone, cfResetPwdVerifyFgCodeLayout, cfResetPwdVerifyFgGetCode,
          cfResetPwdVerifyFgInputCode, cfResetPwdVerifyFgNext, cfResetPwdVerifyFgSplit,
          cfResetPwdVerifyFgTips);
    }
    // Example: if cfResetPwdVerifyFgGetCode is missing, the first two lookups succeed and id holds
    // R.id.cfResetPwdVerifyFgGetCode, so the message names it. Later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
