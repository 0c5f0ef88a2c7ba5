/*
 * Binds the loading animation layout: a root ConstraintLayout, four plain views and an inner
 * ConstraintLayout that holds content. Inflation always runs through bind, which checks five ids
 * in order and throws a NullPointerException naming the first missing one, so a returned binding
 * has every field set.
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

public final class ViewCfLoadingAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four numbered views are typed only as View, so any view class placed at these ids
   * satisfies the binding.
   */
  @NonNull
  public final View cfLoadingAnimView1;

  @NonNull
  public final View cfLoadingAnimView2;

  @NonNull
  public final View cfLoadingAnimView3;

  @NonNull
  public final View cfLoadingAnimView4;

  /**
   * This is a separate ConstraintLayout found beneath the root, distinct from rootView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout cfLoadingAnimViewContent;

  private ViewCfLoadingAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cfLoadingAnimView1, @NonNull View cfLoadingAnimView2,
      @NonNull View cfLoadingAnimView3, @NonNull View cfLoadingAnimView4,
      @NonNull ConstraintLayout cfLoadingAnimViewContent) {
    this.rootView = rootView;
    this.cfLoadingAnimView1 = cfLoadingAnimView1;
    this.cfLoadingAnimView2 = cfLoadingAnimView2;
    this.cfLoadingAnimView3 = cfLoadingAnimView3;
    this.cfLoadingAnimView4 = cfLoadingAnimView4;
    this.cfLoadingAnimViewContent = cfLoadingAnimViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCfLoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCfLoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent; parent is used only
    // for layout params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.view_cf_loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCfLoadingAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the order below; for example, if only cfLoadingAnimView3 is absent, views 1
    // and 2 are found, the third lookup breaks out, and the message names cfLoadingAnimView3.
    missingId: {
      id = R.id.cfLoadingAnimView1;
      View cfLoadingAnimView1 = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingAnimView1 == null) {
        break missingId;
      }

      id = R.id.cfLoadingAnimView2;
      View cfLoadingAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingAnimView2 == null) {
        break missingId;
      }

      id = R.id.cfLoadingAnimView3;
      View cfLoadingAnimView3 = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingAnimView3 == null) {
        break missingId;
      }

      id = R.id.cfLoadingAnimView4;
      View cfLoadingAnimView4 = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingAnimView4 == null) {
        break missingId;
      }

      id = R.id.cfLoadingAnimViewContent;
      // The content layout is looked up last, so it is reported only when all four numbered views
      // exist.
      ConstraintLayout cfLoadingAnimViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cfLoadingAnimViewContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must itself be a ConstraintLayout for
      // this cast to pass.
      return new ViewCfLoadingAnimBinding((ConstraintLayout) rootView, cfLoadingAnimView1,
          cfLoadingAnimView2, cfLoadingAnimView3, cfLoadingAnimView4, cfLoadingAnimViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
