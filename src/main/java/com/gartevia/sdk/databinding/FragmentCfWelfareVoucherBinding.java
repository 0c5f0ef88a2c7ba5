/*
 * Inflates or wraps the fragment_cf_welfare_voucher layout and holds its root ConstraintLayout and
 * two required children as final fields. Both inflate overloads hand the new view to bind, which
 * is the only place an instance is built, and bind throws on the first child it cannot find.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.CFRecyclerView;

public final class FragmentCfWelfareVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfWelfareVoucherFgCardLayout;

  @NonNull
  public final CFRecyclerView cfWelfareVoucherFgVoucherView;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentCfWelfareVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfWelfareVoucherFgCardLayout,
      @NonNull CFRecyclerView cfWelfareVoucherFgVoucherView) {
    this.rootView = rootView;
    this.cfWelfareVoucherFgCardLayout = cfWelfareVoucherFgCardLayout;
    this.cfWelfareVoucherFgVoucherView = cfWelfareVoucherFgVoucherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfWelfareVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfWelfareVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params and attaching
    // happens below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cf_welfare_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfWelfareVoucherBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cfWelfareVoucherFgCardLayout;
      ConstraintLayout cfWelfareVoucherFgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherFgCardLayout == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherFgVoucherView;
      CFRecyclerView cfWelfareVoucherFgVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherFgVoucherView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCfWelfareVoucherBinding((ConstraintLayout) rootView,
          cfWelfareVoucherFgCardLayout, cfWelfareVoucherFgVoucherView);
    }
    // Example: the card layout is found but the voucher view is not, so id still holds
    // R.id.cfWelfareVoucherFgVoucherView and the message ends with its resource name, such as
    // package:id/cfWelfareVoucherFgVoucherView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
