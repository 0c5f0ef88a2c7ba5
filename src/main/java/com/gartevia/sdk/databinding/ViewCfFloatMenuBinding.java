/*
 * Binds the floating menu layout, exposing its root ConstraintLayout together with a dot view, an
 * icon and a message text view. Either inflate overload hands the new tree to bind, which resolves
 * the three children in declaration order and throws on the first one absent.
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

public final class ViewCfFloatMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so this field places no type requirement on whatever sits at that id.
   */
  @NonNull
  public final View floatMenuViewDot;

  @NonNull
  public final AppCompatImageView floatMenuViewIcon;

  @NonNull
  public final AppCompatTextView floatMenuViewMsg;

  private ViewCfFloatMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View floatMenuViewDot,
      @NonNull AppCompatImageView floatMenuViewIcon, @NonNull AppCompatTextView floatMenuViewMsg) {
    this.rootView = rootView;
    this.floatMenuViewDot = floatMenuViewDot;
    this.floatMenuViewIcon = floatMenuViewIcon;
    this.floatMenuViewMsg = floatMenuViewMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCfFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCfFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cf_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCfFloatMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Three lookups run in sequence; if the icon is missing, the dot has already been found, id
    // holds floatMenuViewIcon, and that name ends up in the message.
    missingId: {
      id = R.id.floatMenuViewDot;
      View floatMenuViewDot = ViewBindings.findChildViewById(rootView, id);
      if (floatMenuViewDot == null) {
        break missingId;
      }

      id = R.id.floatMenuViewIcon;
      AppCompatImageView floatMenuViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatMenuViewIcon == null) {
        break missingId;
      }

      id = R.id.floatMenuViewMsg;
      AppCompatTextView floatMenuViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (floatMenuViewMsg == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found.
      return new ViewCfFloatMenuBinding((ConstraintLayout) rootView, floatMenuViewDot,
          floatMenuViewIcon, floatMenuViewMsg);
    }
    // The label's break lands here, where id is resolved into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
