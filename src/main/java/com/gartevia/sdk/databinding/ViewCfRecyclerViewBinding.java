/*
 * Binds the list layout, exposing its root ConstraintLayout, a RecyclerView and the
 * SmartRefreshLayout that surrounds it. Inflation routes through bind, which finds both children
 * or throws, naming the first missing id.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewCfRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cfRecyclerViewListView;

  @NonNull
  public final SmartRefreshLayout cfRecyclerViewRefresh;

  private ViewCfRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cfRecyclerViewListView,
      @NonNull SmartRefreshLayout cfRecyclerViewRefresh) {
    this.rootView = rootView;
    this.cfRecyclerViewListView = cfRecyclerViewListView;
    this.cfRecyclerViewRefresh = cfRecyclerViewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCfRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent-derived layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCfRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; parent, when given, only
    // supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.view_cf_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCfRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The list view is checked before the refresh layout, so when both are missing, only
    // cfRecyclerViewListView appears in the exception.
    missingId: {
      id = R.id.cfRecyclerViewListView;
      RecyclerView cfRecyclerViewListView = ViewBindings.findChildViewById(rootView, id);
      if (cfRecyclerViewListView == null) {
        break missingId;
      }

      id = R.id.cfRecyclerViewRefresh;
      SmartRefreshLayout cfRecyclerViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cfRecyclerViewRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ViewCfRecyclerViewBinding((ConstraintLayout) rootView, cfRecyclerViewListView,
          cfRecyclerViewRefresh);
    }
    // Control reaches here only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
