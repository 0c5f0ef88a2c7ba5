/*
 * Binds the weight_cf_chat_receive_user_msg layout, pulling seven required children from under a
 * ConstraintLayout root into final fields: a content ConstraintLayout, a CardView, two
 * AppCompatImageViews and three AppCompatTextViews. inflate builds the tree and passes the root to
 * bind, and bind can also be called directly on an existing root. Lookups run in declaration
 * order, and the first absent id aborts construction with a NullPointerException naming it.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class WeightCfChatReceiveUserMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfChatReceiveUserMsgWeightContentLayout;

  @NonNull
  public final AppCompatImageView cfChatReceiveUserMsgWeightDefHeader;

  @NonNull
  public final CardView cfChatReceiveUserMsgWeightHeaderLayout;

  @NonNull
  public final AppCompatImageView cfChatReceiveUserMsgWeightHeaderPic;

  @NonNull
  public final AppCompatTextView cfChatReceiveUserMsgWeightIdentity;

  @NonNull
  public final AppCompatTextView cfChatReceiveUserMsgWeightUsername;

  @NonNull
  public final AppCompatTextView cfChatReceiveUserMsgWeightVipLevel;

  /**
   * Only bind calls this, passing the root and the seven children in the same order as the field
   * declarations.
   */
  private WeightCfChatReceiveUserMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfChatReceiveUserMsgWeightContentLayout,
      @NonNull AppCompatImageView cfChatReceiveUserMsgWeightDefHeader,
      @NonNull CardView cfChatReceiveUserMsgWeightHeaderLayout,
      @NonNull AppCompatImageView cfChatReceiveUserMsgWeightHeaderPic,
      @NonNull AppCompatTextView cfChatReceiveUserMsgWeightIdentity,
      @NonNull AppCompatTextView cfChatReceiveUserMsgWeightUsername,
      @NonNull AppCompatTextView cfChatReceiveUserMsgWeightVipLevel) {
    this.rootView = rootView;
    this.cfChatReceiveUserMsgWeightContentLayout = cfChatReceiveUserMsgWeightContentLayout;
    this.cfChatReceiveUserMsgWeightDefHeader = cfChatReceiveUserMsgWeightDefHeader;
    this.cfChatReceiveUserMsgWeightHeaderLayout = cfChatReceiveUserMsgWeightHeaderLayout;
    this.cfChatReceiveUserMsgWeightHeaderPic = cfChatReceiveUserMsgWeightHeaderPic;
    this.cfChatReceiveUserMsgWeightIdentity = cfChatReceiveUserMsgWeightIdentity;
    this.cfChatReceiveUserMsgWeightUsername = cfChatReceiveUserMsgWeightUsername;
    this.cfChatReceiveUserMsgWeightVipLevel = cfChatReceiveUserMsgWeightVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static WeightCfChatReceiveUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCfChatReceiveUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the root to it; the manual addView below does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.weight_cf_chat_receive_user_msg, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCfChatReceiveUserMsgBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id.
    int id;
    // Seven lookups share the one id variable; for example, if the layout lacked only
    // cfChatReceiveUserMsgWeightIdentity, the first four lookups would succeed, id would be left
    // on the identity id at the break, and the message would name that view.
    missingId: {
      id = R.id.cfChatReceiveUserMsgWeightContentLayout;
      ConstraintLayout cfChatReceiveUserMsgWeightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightContentLayout == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightDefHeader;
      AppCompatImageView cfChatReceiveUserMsgWeightDefHeader = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightDefHeader == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightHeaderLayout;
      CardView cfChatReceiveUserMsgWeightHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightHeaderLayout == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightHeaderPic;
      AppCompatImageView cfChatReceiveUserMsgWeightHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightHeaderPic == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightIdentity;
      AppCompatTextView cfChatReceiveUserMsgWeightIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightIdentity == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightUsername;
      AppCompatTextView cfChatReceiveUserMsgWeightUsername = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightUsername == null) {
        break missingId;
      }

      id = R.id.cfChatReceiveUserMsgWeightVipLevel;
      AppCompatTextView cfChatReceiveUserMsgWeightVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (cfChatReceiveUserMsgWeightVipLevel == null) {
        break missingId;
      }

      // Reached only once all seven lookups are non-null; the ConstraintLayout cast still throws
      // if the root is another type.
      return new WeightCfChatReceiveUserMsgBinding((ConstraintLayout) rootView,
          cfChatReceiveUserMsgWeightContentLayout, cfChatReceiveUserMsgWeightDefHeader,
          cfChatReceiveUserMsgWeightHeaderLayout, cfChatReceiveUserMsgWeightHeaderPic,
          cfChatReceiveUserMsgWeightIdentity, cfChatReceiveUserMsgWeightUsername,
          cfChatReceiveUserMsgWeightVipLevel);
    }
    // The numeric id is converted to its package:id/entry name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
