/*
 * Holds the ConstraintLayout root of fragment_cf_empty, which declares no child views for lookup.
 * inflate always routes through bind, so the only checks are a null test and a cast.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartevia.sdk.R;

public final class FragmentCfEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCfEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cf_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so null is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's top element is not a ConstraintLayout.
    return new FragmentCfEmptyBinding((ConstraintLayout) rootView);
  }
}
