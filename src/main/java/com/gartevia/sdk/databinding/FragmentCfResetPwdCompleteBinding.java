/*
 * Binds the fragment_cf_reset_pwd_complete layout to its ConstraintLayout root and three child
 * views. inflate builds the tree and passes it to bind, which looks up the three IDs in order and
 * throws, naming the first one it does not find.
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

public final class FragmentCfResetPwdCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfResetPwdCompleteFgContent;

  @NonNull
  public final AppCompatImageView cfResetPwdCompleteFgIcon;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup, while the two fields
   * above need an AppCompatTextView and an AppCompatImageView or their subclasses.
   */
  @NonNull
  public final View cfResetPwdCompleteFgSplit;

  private FragmentCfResetPwdCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfResetPwdCompleteFgContent,
      @NonNull AppCompatImageView cfResetPwdCompleteFgIcon,
      @NonNull View cfResetPwdCompleteFgSplit) {
    this.rootView = rootView;
    this.cfResetPwdCompleteFgContent = cfResetPwdCompleteFgContent;
    this.cfResetPwdCompleteFgIcon = cfResetPwdCompleteFgIcon;
    this.cfResetPwdCompleteFgSplit = cfResetPwdCompleteFgSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfResetPwdCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfResetPwdCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root for bind; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_cf_reset_pwd_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfResetPwdCompleteBinding bind(@NonNull View rootView) {
    int id;
    // If cfResetPwdCompleteFgIcon is absent, the first lookup passes, the second returns null, and
    // the break leaves id = R.id.cfResetPwdCompleteFgIcon for the throw; the split view is then
    // never looked up.
    missingId: {
      id = R.id.cfResetPwdCompleteFgContent;
      AppCompatTextView cfResetPwdCompleteFgContent = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdCompleteFgContent == null) {
        break missingId;
      }

      id = R.id.cfResetPwdCompleteFgIcon;
      AppCompatImageView cfResetPwdCompleteFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdCompleteFgIcon == null) {
        break missingId;
      }

      id = R.id.cfResetPwdCompleteFgSplit;
      View cfResetPwdCompleteFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfResetPwdCompleteFgSplit == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentCfResetPwdCompleteBinding((ConstraintLayout) rootView,
          cfResetPwdCompleteFgContent, cfResetPwdCompleteFgIcon, cfResetPwdCompleteFgSplit);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
