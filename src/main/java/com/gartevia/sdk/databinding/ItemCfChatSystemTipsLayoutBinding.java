/*
 * Inflates or wraps the item_cf_chat_system_tips_layout layout and holds its root ConstraintLayout
 * and one required AppCompatTextView child. Both inflate overloads end in bind, which is the only
 * place an instance is built and which throws if that text view is absent.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class ItemCfChatSystemTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfChatSystemTipsItemContent;

  /**
   * Private; only bind calls it, after the text view has been found.
   */
  private ItemCfChatSystemTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfChatSystemTipsItemContent) {
    this.rootView = rootView;
    this.cfChatSystemTipsItemContent = cfChatSystemTipsItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfChatSystemTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfChatSystemTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_cf_chat_system_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfChatSystemTipsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cfChatSystemTipsItemContent;
      AppCompatTextView cfChatSystemTipsItemContent = ViewBindings.findChildViewById(rootView, id);
      if (cfChatSystemTipsItemContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCfChatSystemTipsLayoutBinding((ConstraintLayout) rootView,
          cfChatSystemTipsItemContent);
    }
    // Example: if the text view is missing, the message ends with a name such as
    // package:id/cfChatSystemTipsItemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
