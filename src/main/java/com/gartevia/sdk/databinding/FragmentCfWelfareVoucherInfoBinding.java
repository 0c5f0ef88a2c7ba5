/*
 * Inflates or wraps the fragment_cf_welfare_voucher_info layout and holds its root
 * ConstraintLayout, six required child views, and a nested LayoutCfVoucherBinding for an included
 * layout. Both inflate overloads pass the new view to bind, which is the only place an instance is
 * built. bind looks up the children in declaration order and throws on the first one missing. It
 * builds the nested binding from the included view before it continues with the remaining lookup.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfWelfareVoucherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfWelfareVoucherInfoFgFitGameArea;

  @NonNull
  public final LinearLayoutCompat cfWelfareVoucherInfoFgFitGameAreaLayout;

  @NonNull
  public final AppCompatButton cfWelfareVoucherInfoFgReceive;

  @NonNull
  public final AppCompatTextView cfWelfareVoucherInfoFgUseMethod;

  @NonNull
  public final AppCompatTextView cfWelfareVoucherInfoFgValidTime;

  /**
   * Not a view but the binding object for the included layout, built in bind from the view with id
   * cfWelfareVoucherInfoFgVoucher.
   */
  @NonNull
  public final LayoutCfVoucherBinding cfWelfareVoucherInfoFgVoucher;

  @NonNull
  public final AppCompatTextView cfWelfareVoucherInfoFgVoucherType;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is null.
   */
  private FragmentCfWelfareVoucherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfWelfareVoucherInfoFgFitGameArea,
      @NonNull LinearLayoutCompat cfWelfareVoucherInfoFgFitGameAreaLayout,
      @NonNull AppCompatButton cfWelfareVoucherInfoFgReceive,
      @NonNull AppCompatTextView cfWelfareVoucherInfoFgUseMethod,
      @NonNull AppCompatTextView cfWelfareVoucherInfoFgValidTime,
      @NonNull LayoutCfVoucherBinding cfWelfareVoucherInfoFgVoucher,
      @NonNull AppCompatTextView cfWelfareVoucherInfoFgVoucherType) {
    this.rootView = rootView;
    this.cfWelfareVoucherInfoFgFitGameArea = cfWelfareVoucherInfoFgFitGameArea;
    this.cfWelfareVoucherInfoFgFitGameAreaLayout = cfWelfareVoucherInfoFgFitGameAreaLayout;
    this.cfWelfareVoucherInfoFgReceive = cfWelfareVoucherInfoFgReceive;
    this.cfWelfareVoucherInfoFgUseMethod = cfWelfareVoucherInfoFgUseMethod;
    this.cfWelfareVoucherInfoFgValidTime = cfWelfareVoucherInfoFgValidTime;
    this.cfWelfareVoucherInfoFgVoucher = cfWelfareVoucherInfoFgVoucher;
    this.cfWelfareVoucherInfoFgVoucherType = cfWelfareVoucherInfoFgVoucherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfWelfareVoucherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfWelfareVoucherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params, then attaches by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cf_welfare_voucher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfWelfareVoucherInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared. Only the first missing view is reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.cfWelfareVoucherInfoFgFitGameArea;
      AppCompatTextView cfWelfareVoucherInfoFgFitGameArea = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgFitGameArea == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherInfoFgFitGameAreaLayout;
      LinearLayoutCompat cfWelfareVoucherInfoFgFitGameAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgFitGameAreaLayout == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherInfoFgReceive;
      AppCompatButton cfWelfareVoucherInfoFgReceive = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgReceive == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherInfoFgUseMethod;
      AppCompatTextView cfWelfareVoucherInfoFgUseMethod = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgUseMethod == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherInfoFgValidTime;
      AppCompatTextView cfWelfareVoucherInfoFgValidTime = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgValidTime == null) {
        break missingId;
      }

      id = R.id.cfWelfareVoucherInfoFgVoucher;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View cfWelfareVoucherInfoFgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgVoucher == null) {
        break missingId;
      }
      // Runs before the voucher type lookup, so any exception thrown while binding the included
      // layout surfaces first, and the voucher type check is not reached.
      LayoutCfVoucherBinding binding_cfWelfareVoucherInfoFgVoucher = LayoutCfVoucherBinding.bind(cfWelfareVoucherInfoFgVoucher);

      id = R.id.cfWelfareVoucherInfoFgVoucherType;
      AppCompatTextView cfWelfareVoucherInfoFgVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareVoucherInfoFgVoucherType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. The nested
      // binding, not the included view, is what gets stored.
      return new FragmentCfWelfareVoucherInfoBinding((ConstraintLayout) rootView,
          cfWelfareVoucherInfoFgFitGameArea, cfWelfareVoucherInfoFgFitGameAreaLayout,
          cfWelfareVoucherInfoFgReceive, cfWelfareVoucherInfoFgUseMethod,
          cfWelfareVoucherInfoFgValidTime, binding_cfWelfareVoucherInfoFgVoucher,
          cfWelfareVoucherInfoFgVoucherType);
    }
    // Example: if only cfWelfareVoucherInfoFgReceive is missing, the first two lookups pass, id
    // holds R.id.cfWelfareVoucherInfoFgReceive, and the message ends with a name such as
    // package:id/cfWelfareVoucherInfoFgReceive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
