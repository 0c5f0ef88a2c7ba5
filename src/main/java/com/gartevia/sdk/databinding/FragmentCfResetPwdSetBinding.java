/*
 * Wraps the views of layout fragment_cf_reset_pwd_set in one object, so callers reach each view
 * through a typed final field instead of a lookup. Both inflate overloads end in bind. bind
 * resolves nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any id is absent, bind throws an exception naming the first absent id, so a
 * partly filled binding never exists.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

/**
 * Only bind calls the private constructor, and it passes every view non-null; the class holds no
 * state beyond these references.
 */
public final class FragmentCfResetPwdSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfResetPwdSetFgAccount;

  @NonNull
  public final ConstraintLayout cfResetPwdSetFgAgainNewPwdLayout;

  @NonNull
  public final AppCompatEditText cfResetPwdSetFgInputPwd;

  @NonNull
  public final AppCompatEditText cfResetPwdSetFgInputPwdAgain;

  @NonNull
  public final ConstraintLayout cfResetPwdSetFgNewPwdLayout;

  @NonNull
  public final AppCompatButton cfResetPwdSetFgNext;

  @NonNull
  public final AppCompatImageView cfResetPwdSetFgShowAgainNewPwd;

  @NonNull
  public final AppCompatImageView cfResetPwdSetFgShowNewPwd;

  /**
   * Declared as a plain View, so any view class carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View cfResetPwdSetFgSplit;

  private FragmentCfResetPwdSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfResetPwdSetFgAccount,
      @NonNull ConstraintLayout cfResetPwdSetFgAgainNewPwdLayout,
      @NonNull AppCompatEditText cfResetPwdSetFgInputPwd,
      @NonNull AppCompatEditText cfResetPwdSetFgInputPwdAgain,
      @NonNull ConstraintLayout cfResetPwdSetFgNewPwdLayout,
      @NonNull AppCompatButton cfResetPwdSetFgNext,
      @NonNull AppCompatImageView cfResetPwdSetFgShowAgainNewPwd,
      @NonNull AppCompatImageView cfResetPwdSetFgShowNewPwd, @NonNull View cfResetPwdSetFgSplit) {
    this.rootView = rootView;
    this.cfResetPwdSetFgAccount = cfResetPwdSetFgAccount;
    this.cfResetPwdSetFgAgainNewPwdLayout = cfResetPwdSetFgAgainNewPwdLayout;
    this.cfResetPwdSetFgInputPwd = cfResetPwdSetFgInputPwd;
    this.cfResetPwdSetFgInputPwdAgain = cfResetPwdSetFgInputPwdAgain;
    this.cfResetPwdSetFgNewPwdLayout = cfResetPwdSetFgNewPwdLayout;
    this.cfResetPwdSetFgNext = cfResetPwdSetFgNext;
    this.cfResetPwdSetFgShowAgainNewPwd = cfResetPwdSetFgShowAgainNewPwd;
    this.cfResetPwdSetFgShowNewPwd = cfResetPwdSetFgShowNewPwd;
    this.cfResetPwdSetFgSplit = cfResetPwdSetFgSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfResetPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfResetPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because, with true, the inflater returns the parent rather
    // than the layout root, and bind would then search and cast the wrong view. Passing parent
    // still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_cf_reset_pwd_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfResetPwdSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup; the
    // return inside is reached only when all nine views were found.
    missingId: {
      id = R.id.cfResetPwdSetFgAccount;
      AppCompatTextView cfResetPwdSetFgAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgAccount == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgAgainNewPwdLayout;
      ConstraintLayout cfResetPwdSetFgAgainNewPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgAgainNewPwdLayout == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgInputPwd;
      AppCompatEditText cfResetPwdSetFgInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgInputPwd == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgInputPwdAgain;
      AppCompatEditText cfResetPwdSetFgInputPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgInputPwdAgain == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgNewPwdLayout;
      ConstraintLayout cfResetPwdSetFgNewPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgNewPwdLayout == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgNext;
      AppCompatButton cfResetPwdSetFgNext = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgNext == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgShowAgainNewPwd;
      AppCompatImageView cfResetPwdSetFgShowAgainNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgShowAgainNewPwd == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgShowNewPwd;
      AppCompatImageView cfResetPwdSetFgShowNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgShowNewPwd == null) {
        break missingId;
      }

      id = R.id.cfResetPwdSetFgSplit;
      View cfResetPwdSetFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdSetFgSplit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentCfResetPwdSetBinding((ConstraintLayout) rootView, cfResetPwdSetFgAccount,
          cfResetPwdSetFgAgainNewPwdLayout, cfResetPwdSetFgInputPwd, cfResetPwdSetFgInputPwdAgain,
          cfResetPwdSetFgNewPwdLayout, cfResetPwdSetFgNext, cfResetPwdSetFgShowAgainNewPwd,
          cfResetPwdSetFgShowNewPwd, cfResetPwdSetFgSplit);
    }
    // Reached only after a break. For example, if cfResetPwdSetFgNext is absent, the first five
    // lookups succeed and id still holds R.id.cfResetPwdSetFgNext, so the message carries that
    // resource's full name. When several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
