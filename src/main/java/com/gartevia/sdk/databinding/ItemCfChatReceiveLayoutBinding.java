/*
 * Inflates or wraps the item_cf_chat_receive_layout layout and holds its root ConstraintLayout and
 * one required ChatReceiveUserMsgView child. Both inflate overloads end in bind, which is the only
 * place an instance is built and which throws if that child is absent.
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
import com.gartevia.sdk.weight.chat.ChatReceiveUserMsgView;

public final class ItemCfChatReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatReceiveUserMsgView cfChatReceiveItemView;

  private ItemCfChatReceiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatReceiveUserMsgView cfChatReceiveItemView) {
    this.rootView = rootView;
    this.cfChatReceiveItemView = cfChatReceiveItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfChatReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfChatReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_cf_chat_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfChatReceiveLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, id can only be R.id.cfChatReceiveItemView when the block is left.
      id = R.id.cfChatReceiveItemView;
      ChatReceiveUserMsgView cfChatReceiveItemView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCfChatReceiveLayoutBinding((ConstraintLayout) rootView,
          cfChatReceiveItemView);
    }
    // The message ends with the resource name of the missing id, for example
    // package:id/cfChatReceiveItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
