/*
 * Wraps the fragment_cf_def layout, which declares no child views to look up, so the binding keeps
 * only its LinearLayoutCompat root. Both inflate methods funnel into bind, whose only checks are a
 * null test and a cast.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gartevia.sdk.R;

public final class FragmentCfDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentCfDefBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_cf_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfDefBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the top element is another type.
    return new FragmentCfDefBinding((LinearLayoutCompat) rootView);
  }
}
