/*
 * Gives typed access to the views of layout_cf_gift_pack. inflate() inflates the layout and passes
 * its root to bind(), which looks up each required id under that root in a fixed order and builds
 * the binding. The first id that is not found stops the lookup and is named in a
 * NullPointerException.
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

/**
 * Holds the root and eight child views, each set once in the constructor.
 */
public final class LayoutCfGiftPackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView giftPackLayoutCode;

  @NonNull
  public final ConstraintLayout giftPackLayoutContentLayout;

  @NonNull
  public final AppCompatTextView giftPackLayoutCopy;

  @NonNull
  public final AppCompatTextView giftPackLayoutDesc;

  @NonNull
  public final AppCompatImageView giftPackLayoutIcon;

  @NonNull
  public final AppCompatTextView giftPackLayoutQualified;

  @NonNull
  public final AppCompatTextView giftPackLayoutTips;

  @NonNull
  public final AppCompatTextView giftPackLayoutType;

  private LayoutCfGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView giftPackLayoutCode,
      @NonNull ConstraintLayout giftPackLayoutContentLayout,
      @NonNull AppCompatTextView giftPackLayoutCopy,
      @NonNull AppCompatTextView giftPackLayoutDesc,
      @NonNull AppCompatImageView giftPackLayoutIcon,
      @NonNull AppCompatTextView giftPackLayoutQualified,
      @NonNull AppCompatTextView giftPackLayoutTips,
      @NonNull AppCompatTextView giftPackLayoutType) {
    this.rootView = rootView;
    this.giftPackLayoutCode = giftPackLayoutCode;
    this.giftPackLayoutContentLayout = giftPackLayoutContentLayout;
    this.giftPackLayoutCopy = giftPackLayoutCopy;
    this.giftPackLayoutDesc = giftPackLayoutDesc;
    this.giftPackLayoutIcon = giftPackLayoutIcon;
    this.giftPackLayoutQualified = giftPackLayoutQualified;
    this.giftPackLayoutTips = giftPackLayoutTips;
    this.giftPackLayoutType = giftPackLayoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCfGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added to
    // some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCfGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root for bind();
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.layout_cf_gift_pack, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCfGiftPackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exit below reports the one that failed.
    int id;
    // Each break leaves the block with id still holding the missing view's id.
    missingId: {
      id = R.id.giftPackLayoutCode;
      // The search covers the root's descendants, not the root itself.
      AppCompatTextView giftPackLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutCode == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutContentLayout;
      ConstraintLayout giftPackLayoutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutContentLayout == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutCopy;
      AppCompatTextView giftPackLayoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutCopy == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutDesc;
      AppCompatTextView giftPackLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutDesc == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutIcon;
      AppCompatImageView giftPackLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutIcon == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutQualified;
      AppCompatTextView giftPackLayoutQualified = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutQualified == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutTips;
      AppCompatTextView giftPackLayoutTips = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutTips == null) {
        break missingId;
      }

      id = R.id.giftPackLayoutType;
      AppCompatTextView giftPackLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (giftPackLayoutType == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutCfGiftPackBinding((ConstraintLayout) rootView, giftPackLayoutCode, giftPackLayoutContentLayout, giftPackLayoutCopy, giftPackLayoutDesc, giftPackLayoutIcon, giftPackLayoutQualified, giftPackLayoutTips, giftPackLayoutType);
    }
    // The full resource name, in package:type/entry form, names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
