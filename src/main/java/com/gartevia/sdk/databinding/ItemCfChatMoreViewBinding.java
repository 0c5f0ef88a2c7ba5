/*
 * Inflates or wraps the item_cf_chat_more_view layout and holds its root ConstraintLayout plus an
 * icon, a name text and a LinearLayoutCompat as final fields. Both inflate overloads pass the new
 * view to bind, which is the only place an instance is built. bind throws on the first of the
 * three children it cannot find.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class ItemCfChatMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfChatMoreViewItemIcon;

  @NonNull
  public final AppCompatTextView cfChatMoreViewItemName;

  @NonNull
  public final LinearLayoutCompat cfChatMoreViewItemType;

  /**
   * Private, so each instance comes from bind with all three views already non-null.
   */
  private ItemCfChatMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfChatMoreViewItemIcon,
      @NonNull AppCompatTextView cfChatMoreViewItemName,
      @NonNull LinearLayoutCompat cfChatMoreViewItemType) {
    this.rootView = rootView;
    this.cfChatMoreViewItemIcon = cfChatMoreViewItemIcon;
    this.cfChatMoreViewItemName = cfChatMoreViewItemName;
    this.cfChatMoreViewItemType = cfChatMoreViewItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfChatMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfChatMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cf_chat_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfChatMoreViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Lookups go icon, name, type. If several are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.cfChatMoreViewItemIcon;
      AppCompatImageView cfChatMoreViewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfChatMoreViewItemIcon == null) {
        break missingId;
      }

      id = R.id.cfChatMoreViewItemName;
      AppCompatTextView cfChatMoreViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (cfChatMoreViewItemName == null) {
        break missingId;
      }

      id = R.id.cfChatMoreViewItemType;
      LinearLayoutCompat cfChatMoreViewItemType = ViewBindings.findChildViewById(rootView, id);
      if (cfChatMoreViewItemType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCfChatMoreViewBinding((ConstraintLayout) rootView, cfChatMoreViewItemIcon,
          cfChatMoreViewItemName, cfChatMoreViewItemType);
    }
    // Example: the icon is present and the name is missing, so id holds
    // R.id.cfChatMoreViewItemName and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
