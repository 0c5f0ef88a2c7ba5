/*
 * Binds the fragment_cf_my_gift_info layout into five AppCompatTextView fields and a nested
 * LayoutCfGiftPackBinding for the voucher view. bind resolves the five text views and then the
 * voucher view by id. It wraps the voucher view by calling LayoutCfGiftPackBinding.bind on it and
 * passes all six results to the private constructor. Callers reach the voucher's inner views
 * through that nested binding, not through fields of this class.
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

public final class FragmentCfMyGiftInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfMyGiftInfoFgDesc;

  @NonNull
  public final AppCompatTextView cfMyGiftInfoFgGiftCode;

  @NonNull
  public final AppCompatTextView cfMyGiftInfoFgReceive;

  @NonNull
  public final AppCompatTextView cfMyGiftInfoFgUseMethod;

  @NonNull
  public final AppCompatTextView cfMyGiftInfoFgValidTime;

  /**
   * Unlike the other fields, this one holds a binding object rather than a view; bind creates it
   * from the view found under cfMyGiftInfoFgVoucher.
   */
  @NonNull
  public final LayoutCfGiftPackBinding cfMyGiftInfoFgVoucher;

  private FragmentCfMyGiftInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfMyGiftInfoFgDesc,
      @NonNull AppCompatTextView cfMyGiftInfoFgGiftCode,
      @NonNull AppCompatTextView cfMyGiftInfoFgReceive,
      @NonNull AppCompatTextView cfMyGiftInfoFgUseMethod,
      @NonNull AppCompatTextView cfMyGiftInfoFgValidTime,
      @NonNull LayoutCfGiftPackBinding cfMyGiftInfoFgVoucher) {
    this.rootView = rootView;
    this.cfMyGiftInfoFgDesc = cfMyGiftInfoFgDesc;
    this.cfMyGiftInfoFgGiftCode = cfMyGiftInfoFgGiftCode;
    this.cfMyGiftInfoFgReceive = cfMyGiftInfoFgReceive;
    this.cfMyGiftInfoFgUseMethod = cfMyGiftInfoFgUseMethod;
    this.cfMyGiftInfoFgValidTime = cfMyGiftInfoFgValidTime;
    this.cfMyGiftInfoFgVoucher = cfMyGiftInfoFgVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfMyGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfMyGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root returned here is always the inflated
    // layout, so bind searches that tree whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_cf_my_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfMyGiftInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfMyGiftInfoFgDesc;
      AppCompatTextView cfMyGiftInfoFgDesc = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgDesc == null) {
        break missingId;
      }

      id = R.id.cfMyGiftInfoFgGiftCode;
      AppCompatTextView cfMyGiftInfoFgGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgGiftCode == null) {
        break missingId;
      }

      id = R.id.cfMyGiftInfoFgReceive;
      AppCompatTextView cfMyGiftInfoFgReceive = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgReceive == null) {
        break missingId;
      }

      id = R.id.cfMyGiftInfoFgUseMethod;
      AppCompatTextView cfMyGiftInfoFgUseMethod = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgUseMethod == null) {
        break missingId;
      }

      id = R.id.cfMyGiftInfoFgValidTime;
      AppCompatTextView cfMyGiftInfoFgValidTime = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgValidTime == null) {
        break missingId;
      }

      id = R.id.cfMyGiftInfoFgVoucher;
      // This view is found as a plain View because bind checks only its presence here; its
      // concrete type is left to LayoutCfGiftPackBinding.bind, which receives it next.
      View cfMyGiftInfoFgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftInfoFgVoucher == null) {
        break missingId;
      }
      // This runs only after the voucher view is confirmed non-null. Any exception it raises is
      // not caught here and passes straight out of this bind, because an exception does not take
      // the break path to the message below.
      LayoutCfGiftPackBinding binding_cfMyGiftInfoFgVoucher = LayoutCfGiftPackBinding.bind(cfMyGiftInfoFgVoucher);

      return new FragmentCfMyGiftInfoBinding((ConstraintLayout) rootView, cfMyGiftInfoFgDesc,
          cfMyGiftInfoFgGiftCode, cfMyGiftInfoFgReceive, cfMyGiftInfoFgUseMethod,
          cfMyGiftInfoFgValidTime, binding_cfMyGiftInfoFgVoucher);
    }
    // The id variable holds the last id assigned before the break. For example, a missing
    // cfMyGiftInfoFgUseMethod is reported by name even though the desc, gift code and receive
    // views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
