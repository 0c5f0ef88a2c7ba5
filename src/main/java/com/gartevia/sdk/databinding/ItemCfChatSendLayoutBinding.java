/*
 * Inflates or wraps the item_cf_chat_send_layout layout and holds its root ConstraintLayout and
 * one required ChatSendUserMsgView child. Both inflate overloads end in bind, which is the only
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
import com.gartevia.sdk.weight.chat.ChatSendUserMsgView;

public final class ItemCfChatSendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatSendUserMsgView cfChatSendItemView;

  private ItemCfChatSendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatSendUserMsgView cfChatSendItemView) {
    this.rootView = rootView;
    this.cfChatSendItemView = cfChatSendItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfChatSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfChatSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_cf_chat_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfChatSendLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports R.id.cfChatSendItemView.
      id = R.id.cfChatSendItemView;
      ChatSendUserMsgView cfChatSendItemView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatSendItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCfChatSendLayoutBinding((ConstraintLayout) rootView, cfChatSendItemView);
    }
    // getResourceName turns the int id into a readable name such as package:id/cfChatSendItemView
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
