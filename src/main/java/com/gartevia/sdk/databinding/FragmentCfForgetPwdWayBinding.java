/*
 * Holds direct references to the two LinearLayoutCompat rows of the fragment_cf_forget_pwd_way
 * layout, so callers avoid repeated view lookups. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated view to bind. Both paths end in bind,
 * which resolves each id once and either builds an immutable instance or throws if a view is
 * absent.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfForgetPwdWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cfForgetPwdWayFgReset;

  @NonNull
  public final LinearLayoutCompat cfForgetPwdWayFgService;

  private FragmentCfForgetPwdWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cfForgetPwdWayFgReset,
      @NonNull LinearLayoutCompat cfForgetPwdWayFgService) {
    this.rootView = rootView;
    this.cfForgetPwdWayFgReset = cfForgetPwdWayFgReset;
    this.cfForgetPwdWayFgService = cfForgetPwdWayFgService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfForgetPwdWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that match that parent.
   * Attaching is done separately through addView, so when attachToParent is true the parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCfForgetPwdWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cf_forget_pwd_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfForgetPwdWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfForgetPwdWayFgReset;
      LinearLayoutCompat cfForgetPwdWayFgReset = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdWayFgReset == null) {
        break missingId;
      }

      id = R.id.cfForgetPwdWayFgService;
      LinearLayoutCompat cfForgetPwdWayFgService = ViewBindings.findChildViewById(rootView, id);
      if (cfForgetPwdWayFgService == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentCfForgetPwdWayBinding((ConstraintLayout) rootView, cfForgetPwdWayFgReset,
          cfForgetPwdWayFgService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
