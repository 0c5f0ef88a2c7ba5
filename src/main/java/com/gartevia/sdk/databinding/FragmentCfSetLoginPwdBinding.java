/*
 * Gives typed access to the six child views of the fragment_cf_set_login_pwd layout: four
 * AppCompatTextViews and two AppCompatEditTexts. Callers get a binding either from an inflate
 * method, which inflates the layout and calls bind, or by calling bind on an existing root. bind
 * finds every id beneath that root in a fixed order and throws at the first one missing.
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

public final class FragmentCfSetLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfSetLoginPwdFgDesc;

  @NonNull
  public final AppCompatTextView cfSetLoginPwdFgJump;

  @NonNull
  public final AppCompatTextView cfSetLoginPwdFgOk;

  @NonNull
  public final AppCompatEditText cfSetLoginPwdFgPwdAgainInput;

  @NonNull
  public final AppCompatEditText cfSetLoginPwdFgPwdInput;

  @NonNull
  public final AppCompatTextView cfSetLoginPwdFgTitle;

  /**
   * Only bind calls this. The two AppCompatEditText parameters sit next to each other, so their
   * order here must match the argument order in bind for each field to hold the intended input
   * view.
   */
  private FragmentCfSetLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfSetLoginPwdFgDesc,
      @NonNull AppCompatTextView cfSetLoginPwdFgJump,
      @NonNull AppCompatTextView cfSetLoginPwdFgOk,
      @NonNull AppCompatEditText cfSetLoginPwdFgPwdAgainInput,
      @NonNull AppCompatEditText cfSetLoginPwdFgPwdInput,
      @NonNull AppCompatTextView cfSetLoginPwdFgTitle) {
    this.rootView = rootView;
    this.cfSetLoginPwdFgDesc = cfSetLoginPwdFgDesc;
    this.cfSetLoginPwdFgJump = cfSetLoginPwdFgJump;
    this.cfSetLoginPwdFgOk = cfSetLoginPwdFgOk;
    this.cfSetLoginPwdFgPwdAgainInput = cfSetLoginPwdFgPwdAgainInput;
    this.cfSetLoginPwdFgPwdInput = cfSetLoginPwdFgPwdInput;
    this.cfSetLoginPwdFgTitle = cfSetLoginPwdFgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfSetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfSetLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only informs layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_cf_set_login_pwd, parent, false);
    // Needs a non-null parent when true, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfSetLoginPwdBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Ids are checked in the order below, so when several views are absent only the first one in
    // this order is reported.
    missingId: {
      id = R.id.cfSetLoginPwdFgDesc;
      AppCompatTextView cfSetLoginPwdFgDesc = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgDesc == null) {
        break missingId;
      }

      id = R.id.cfSetLoginPwdFgJump;
      AppCompatTextView cfSetLoginPwdFgJump = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgJump == null) {
        break missingId;
      }

      id = R.id.cfSetLoginPwdFgOk;
      AppCompatTextView cfSetLoginPwdFgOk = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgOk == null) {
        break missingId;
      }

      id = R.id.cfSetLoginPwdFgPwdAgainInput;
      // The cast to AppCompatEditText is applied at this assignment. A view with this id but a
      // different class throws ClassCastException instead of reaching the missing-view error.
      AppCompatEditText cfSetLoginPwdFgPwdAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgPwdAgainInput == null) {
        break missingId;
      }

      id = R.id.cfSetLoginPwdFgPwdInput;
      AppCompatEditText cfSetLoginPwdFgPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgPwdInput == null) {
        break missingId;
      }

      id = R.id.cfSetLoginPwdFgTitle;
      AppCompatTextView cfSetLoginPwdFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfSetLoginPwdFgTitle == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or this cast throws even after all six
      // children were found.
      return new FragmentCfSetLoginPwdBinding((ConstraintLayout) rootView, cfSetLoginPwdFgDesc,
          cfSetLoginPwdFgJump, cfSetLoginPwdFgOk, cfSetLoginPwdFgPwdAgainInput,
          cfSetLoginPwdFgPwdInput, cfSetLoginPwdFgTitle);
    }
    // Example: a root lacking only cfSetLoginPwdFgOk passes the first two lookups, sets id to
    // R.id.cfSetLoginPwdFgOk and breaks. It then throws a NullPointerException whose message ends
    // in id/cfSetLoginPwdFgOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
