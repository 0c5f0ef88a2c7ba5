/*
 * Binds the fragment_cf_detail_order_list layout to its ConstraintLayout root and a single
 * CFRecyclerView child. Both inflate methods end in bind, which requires that child to be present
 * and otherwise throws with the resource name of the missing id.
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

public final class FragmentCfDetailOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFRecyclerView cfVoucherDetailListFgOrderView;

  private FragmentCfDetailOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFRecyclerView cfVoucherDetailListFgOrderView) {
    this.rootView = rootView;
    this.cfVoucherDetailListFgOrderView = cfVoucherDetailListFgOrderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfDetailOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfDetailOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes layout params for the parent but returns the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_cf_detail_order_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfDetailOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the code after this block can name the view that was
    // missing.
    missingId: {
      id = R.id.cfVoucherDetailListFgOrderView;
      CFRecyclerView cfVoucherDetailListFgOrderView = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherDetailListFgOrderView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCfDetailOrderListBinding((ConstraintLayout) rootView,
          cfVoucherDetailListFgOrderView);
    }
    // Builds the message from the id's full resource name, such as the package-qualified name of
    // cfVoucherDetailListFgOrderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
