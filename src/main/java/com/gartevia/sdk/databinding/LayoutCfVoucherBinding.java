/*
 * Binds the nine child views of R.layout.layout_cf_voucher to typed final fields, so callers can
 * reach them without findViewById. Both inflate overloads end in bind. bind looks up each child id
 * under the given root in a fixed order and builds the binding only when every lookup succeeds.
 * The private constructor is called only from bind, so every instance holds nine non-null views
 * besides the root. A root from a different layout fails with an exception that names the first
 * absent id.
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
import com.gartevia.sdk.weight.AutoResizePriceTextView;

public final class LayoutCfVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfVoucherLayoutContentLayout;

  @NonNull
  public final AutoResizePriceTextView cfVoucherLayoutPrice;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutReceive;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutScene;

  @NonNull
  public final AppCompatImageView cfVoucherLayoutStatusIcon;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutTag;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutThreshold;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutUnit;

  @NonNull
  public final AppCompatTextView cfVoucherLayoutValidity;

  private LayoutCfVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfVoucherLayoutContentLayout,
      @NonNull AutoResizePriceTextView cfVoucherLayoutPrice,
      @NonNull AppCompatTextView cfVoucherLayoutReceive,
      @NonNull AppCompatTextView cfVoucherLayoutScene,
      @NonNull AppCompatImageView cfVoucherLayoutStatusIcon,
      @NonNull AppCompatTextView cfVoucherLayoutTag,
      @NonNull AppCompatTextView cfVoucherLayoutThreshold,
      @NonNull AppCompatTextView cfVoucherLayoutUnit,
      @NonNull AppCompatTextView cfVoucherLayoutValidity) {
    this.rootView = rootView;
    this.cfVoucherLayoutContentLayout = cfVoucherLayoutContentLayout;
    this.cfVoucherLayoutPrice = cfVoucherLayoutPrice;
    this.cfVoucherLayoutReceive = cfVoucherLayoutReceive;
    this.cfVoucherLayoutScene = cfVoucherLayoutScene;
    this.cfVoucherLayoutStatusIcon = cfVoucherLayoutStatusIcon;
    this.cfVoucherLayoutTag = cfVoucherLayoutTag;
    this.cfVoucherLayoutThreshold = cfVoucherLayoutThreshold;
    this.cfVoucherLayoutUnit = cfVoucherLayoutUnit;
    this.cfVoucherLayoutValidity = cfVoucherLayoutValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCfVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become LayoutParams, so the caller
    // supplies them when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCfVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than
    // parent, and attaching is done by addView. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_cf_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCfVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while id still holds the
    // identifier that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one is
      // reported.
      id = R.id.cfVoucherLayoutContentLayout;
      ConstraintLayout cfVoucherLayoutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutContentLayout == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutPrice;
      AutoResizePriceTextView cfVoucherLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutPrice == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutReceive;
      AppCompatTextView cfVoucherLayoutReceive = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutReceive == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutScene;
      AppCompatTextView cfVoucherLayoutScene = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutScene == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutStatusIcon;
      AppCompatImageView cfVoucherLayoutStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutStatusIcon == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutTag;
      AppCompatTextView cfVoucherLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutTag == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutThreshold;
      AppCompatTextView cfVoucherLayoutThreshold = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutThreshold == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutUnit;
      AppCompatTextView cfVoucherLayoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutUnit == null) {
        break missingId;
      }

      id = R.id.cfVoucherLayoutValidity;
      AppCompatTextView cfVoucherLayoutValidity = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherLayoutValidity == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead.
      return new LayoutCfVoucherBinding((ConstraintLayout) rootView, cfVoucherLayoutContentLayout, cfVoucherLayoutPrice, cfVoucherLayoutReceive, cfVoucherLayoutScene, cfVoucherLayoutStatusIcon, cfVoucherLayoutTag, cfVoucherLayoutThreshold, cfVoucherLayoutUnit, cfVoucherLayoutValidity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
