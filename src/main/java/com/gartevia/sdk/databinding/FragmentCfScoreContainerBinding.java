/*
 * Wraps the root ConstraintLayout of layout fragment_cf_score_container. No child view is bound,
 * so getRoot is the only access it offers. Both inflate overloads end in bind, which rejects a
 * null root and casts it.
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

public final class FragmentCfScoreContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCfScoreContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfScoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfScoreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cf_score_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfScoreContainerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check alone stops a null root, which would otherwise
    // pass the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentCfScoreContainerBinding((ConstraintLayout) rootView);
  }
}
