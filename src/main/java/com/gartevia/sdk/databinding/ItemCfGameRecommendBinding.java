/*
 * Inflates or wraps the item_cf_game_recommend layout and holds its root ConstraintLayout plus
 * nine required children: two buttons, four text views, two image views and a CardView. Both
 * inflate overloads pass the new view to bind, which is the only place an instance is built. bind
 * looks up the children in the order the fields are declared and throws on the first missing one.
 * A layout missing several views therefore reports only one per call.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class ItemCfGameRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The download and open buttons are both required; bind fails if either is absent from the
   * layout.
   */
  @NonNull
  public final AppCompatButton cfGameRecommendItemDownload;

  @NonNull
  public final AppCompatTextView cfGameRecommendItemGameScore;

  @NonNull
  public final AppCompatImageView cfGameRecommendItemGameScoreIcon;

  @NonNull
  public final AppCompatImageView cfGameRecommendItemIcon;

  /**
   * A CardView that is looked up separately from cfGameRecommendItemIcon. bind only checks that
   * each exists, not that one contains the other.
   */
  @NonNull
  public final CardView cfGameRecommendItemIconLayout;

  @NonNull
  public final AppCompatTextView cfGameRecommendItemName;

  @NonNull
  public final AppCompatButton cfGameRecommendItemOpen;

  @NonNull
  public final AppCompatTextView cfGameRecommendItemPeople;

  @NonNull
  public final AppCompatTextView cfGameRecommendItemType;

  /**
   * Private; instances come only from bind, with all nine views non-null.
   */
  private ItemCfGameRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cfGameRecommendItemDownload,
      @NonNull AppCompatTextView cfGameRecommendItemGameScore,
      @NonNull AppCompatImageView cfGameRecommendItemGameScoreIcon,
      @NonNull AppCompatImageView cfGameRecommendItemIcon,
      @NonNull CardView cfGameRecommendItemIconLayout,
      @NonNull AppCompatTextView cfGameRecommendItemName,
      @NonNull AppCompatButton cfGameRecommendItemOpen,
      @NonNull AppCompatTextView cfGameRecommendItemPeople,
      @NonNull AppCompatTextView cfGameRecommendItemType) {
    this.rootView = rootView;
    this.cfGameRecommendItemDownload = cfGameRecommendItemDownload;
    this.cfGameRecommendItemGameScore = cfGameRecommendItemGameScore;
    this.cfGameRecommendItemGameScoreIcon = cfGameRecommendItemGameScoreIcon;
    this.cfGameRecommendItemIcon = cfGameRecommendItemIcon;
    this.cfGameRecommendItemIconLayout = cfGameRecommendItemIconLayout;
    this.cfGameRecommendItemName = cfGameRecommendItemName;
    this.cfGameRecommendItemOpen = cfGameRecommendItemOpen;
    this.cfGameRecommendItemPeople = cfGameRecommendItemPeople;
    this.cfGameRecommendItemType = cfGameRecommendItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrower than View.
    return rootView;
  }

  @NonNull
  public static ItemCfGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params, then attaches by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cf_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfGameRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Nine lookups run in a fixed order. Reordering them changes which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.cfGameRecommendItemDownload;
      AppCompatButton cfGameRecommendItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemDownload == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemGameScore;
      AppCompatTextView cfGameRecommendItemGameScore = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemGameScore == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemGameScoreIcon;
      // The two AppCompatImageView lookups use different ids, so a missing score icon is reported
      // by its own name even if the game icon exists.
      AppCompatImageView cfGameRecommendItemGameScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemGameScoreIcon == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemIcon;
      AppCompatImageView cfGameRecommendItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemIcon == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemIconLayout;
      CardView cfGameRecommendItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemIconLayout == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemName;
      AppCompatTextView cfGameRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemName == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemOpen;
      AppCompatButton cfGameRecommendItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemOpen == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemPeople;
      AppCompatTextView cfGameRecommendItemPeople = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemPeople == null) {
        break missingId;
      }

      id = R.id.cfGameRecommendItemType;
      AppCompatTextView cfGameRecommendItemType = ViewBindings.findChildViewById(rootView, id);
      if (cfGameRecommendItemType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. The four
      // AppCompatTextView and two AppCompatButton arguments share types, so a swapped order would
      // still compile but fill the wrong fields.
      return new ItemCfGameRecommendBinding((ConstraintLayout) rootView,
          cfGameRecommendItemDownload, cfGameRecommendItemGameScore, cfGameRecommendItemGameScoreIcon,
          cfGameRecommendItemIcon, cfGameRecommendItemIconLayout, cfGameRecommendItemName,
          cfGameRecommendItemOpen, cfGameRecommendItemPeople, cfGameRecommendItemType);
    }
    // Example: if both cfGameRecommendItemOpen and cfGameRecommendItemType are missing, the block
    // is left at the Open check, id holds R.id.cfGameRecommendItemOpen, and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
