/*
 * Wraps the view tree inflated from R.layout.fragment_cf_bind_phone_verify and exposes six of its
 * descendants as typed final fields, alongside the ConstraintLayout root returned by getRoot.
 * Callers either inflate a fresh tree through one of the two inflate overloads or hand an already
 * inflated tree to bind, and both paths end in bind. bind looks each required id up once and
 * builds the instance only if all are found. A missing view aborts with a NullPointerException
 * naming the id, so a returned binding never holds a null field.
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

public final class FragmentCfBindPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfBindPhoneVerifyFgCodeLayout;

  @NonNull
  public final AppCompatTextView cfBindPhoneVerifyFgGetCode;

  @NonNull
  public final AppCompatEditText cfBindPhoneVerifyFgInputCode;

  @NonNull
  public final AppCompatTextView cfBindPhoneVerifyFgNext;

  @NonNull
  public final AppCompatTextView cfBindPhoneVerifyFgPhone;

  @NonNull
  public final View cfBindPhoneVerifyFgSplit;

  private FragmentCfBindPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfBindPhoneVerifyFgCodeLayout,
      @NonNull AppCompatTextView cfBindPhoneVerifyFgGetCode,
      @NonNull AppCompatEditText cfBindPhoneVerifyFgInputCode,
      @NonNull AppCompatTextView cfBindPhoneVerifyFgNext,
      @NonNull AppCompatTextView cfBindPhoneVerifyFgPhone, @NonNull View cfBindPhoneVerifyFgSplit) {
    this.rootView = rootView;
    this.cfBindPhoneVerifyFgCodeLayout = cfBindPhoneVerifyFgCodeLayout;
    this.cfBindPhoneVerifyFgGetCode = cfBindPhoneVerifyFgGetCode;
    this.cfBindPhoneVerifyFgInputCode = cfBindPhoneVerifyFgInputCode;
    this.cfBindPhoneVerifyFgNext = cfBindPhoneVerifyFgNext;
    this.cfBindPhoneVerifyFgPhone = cfBindPhoneVerifyFgPhone;
    this.cfBindPhoneVerifyFgSplit = cfBindPhoneVerifyFgSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfBindPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfBindPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution, but attachment is always deferred to the
    // explicit addView below, so the inflater returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_cf_bind_phone_verify, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfBindPhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // set to the first view that was not found.
    missingId: {
      id = R.id.cfBindPhoneVerifyFgCodeLayout;
      ConstraintLayout cfBindPhoneVerifyFgCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgCodeLayout == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneVerifyFgGetCode;
      AppCompatTextView cfBindPhoneVerifyFgGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgGetCode == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneVerifyFgInputCode;
      AppCompatEditText cfBindPhoneVerifyFgInputCode = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgInputCode == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneVerifyFgNext;
      AppCompatTextView cfBindPhoneVerifyFgNext = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgNext == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneVerifyFgPhone;
      AppCompatTextView cfBindPhoneVerifyFgPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgPhone == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneVerifyFgSplit;
      View cfBindPhoneVerifyFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneVerifyFgSplit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // before any binding exists.
      return new FragmentCfBindPhoneVerifyBinding((ConstraintLayout) rootView,
          cfBindPhoneVerifyFgCodeLayout, cfBindPhoneVerifyFgGetCode, cfBindPhoneVerifyFgInputCode,
          cfBindPhoneVerifyFgNext, cfBindPhoneVerifyFgPhone, cfBindPhoneVerifyFgSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
