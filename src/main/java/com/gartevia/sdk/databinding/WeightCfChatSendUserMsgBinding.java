/*
 * Binds the weight_cf_chat_send_user_msg layout by locating three required children, a content
 * ConstraintLayout, a CardView and an AppCompatImageView, under its ConstraintLayout root and
 * storing them with the root in final fields. inflate creates the tree and forwards the root to
 * bind, which rejects it with a NullPointerException naming the first missing id.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class WeightCfChatSendUserMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfChatSendUserMsgWeightContentLayout;

  @NonNull
  public final CardView cfChatSendUserMsgWeightHeaderLayout;

  @NonNull
  public final AppCompatImageView cfChatSendUserMsgWeightHeaderPic;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private WeightCfChatSendUserMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfChatSendUserMsgWeightContentLayout,
      @NonNull CardView cfChatSendUserMsgWeightHeaderLayout,
      @NonNull AppCompatImageView cfChatSendUserMsgWeightHeaderPic) {
    this.rootView = rootView;
    this.cfChatSendUserMsgWeightContentLayout = cfChatSendUserMsgWeightContentLayout;
    this.cfChatSendUserMsgWeightHeaderLayout = cfChatSendUserMsgWeightHeaderLayout;
    this.cfChatSendUserMsgWeightHeaderPic = cfChatSendUserMsgWeightHeaderPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCfChatSendUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCfChatSendUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_cf_chat_send_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCfChatSendUserMsgBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id.
    int id;
    // Checks run content layout, then header card, then header picture; if the card and the
    // picture were both missing, the break after the card lookup means the error names the card.
    missingId: {
      id = R.id.cfChatSendUserMsgWeightContentLayout;
      ConstraintLayout cfChatSendUserMsgWeightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfChatSendUserMsgWeightContentLayout == null) {
        break missingId;
      }

      id = R.id.cfChatSendUserMsgWeightHeaderLayout;
      CardView cfChatSendUserMsgWeightHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfChatSendUserMsgWeightHeaderLayout == null) {
        break missingId;
      }

      id = R.id.cfChatSendUserMsgWeightHeaderPic;
      AppCompatImageView cfChatSendUserMsgWeightHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (cfChatSendUserMsgWeightHeaderPic == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step that can fail, after all three children
      // were found.
      return new WeightCfChatSendUserMsgBinding((ConstraintLayout) rootView,
          cfChatSendUserMsgWeightContentLayout, cfChatSendUserMsgWeightHeaderLayout,
          cfChatSendUserMsgWeightHeaderPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
