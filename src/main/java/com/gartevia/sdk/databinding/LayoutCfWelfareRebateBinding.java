/*
 * Wraps the welfare rebate layout so its root ConstraintLayout and four text views can be reached
 * through typed final fields. Both inflate overloads end in bind, which looks each required child
 * up by id in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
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

public final class LayoutCfWelfareRebateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfWelfareRebateLayoutActionBtn;

  @NonNull
  public final AppCompatTextView cfWelfareRebateLayoutContent;

  @NonNull
  public final AppCompatTextView cfWelfareRebateLayoutName;

  @NonNull
  public final AppCompatTextView cfWelfareRebateLayoutStatus;

  private LayoutCfWelfareRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfWelfareRebateLayoutActionBtn,
      @NonNull AppCompatTextView cfWelfareRebateLayoutContent,
      @NonNull AppCompatTextView cfWelfareRebateLayoutName,
      @NonNull AppCompatTextView cfWelfareRebateLayoutStatus) {
    this.rootView = rootView;
    this.cfWelfareRebateLayoutActionBtn = cfWelfareRebateLayoutActionBtn;
    this.cfWelfareRebateLayoutContent = cfWelfareRebateLayoutContent;
    this.cfWelfareRebateLayoutName = cfWelfareRebateLayoutName;
    this.cfWelfareRebateLayoutStatus = cfWelfareRebateLayoutStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCfWelfareRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCfWelfareRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root instead
    // of parent, while parent still supplies layout params; attaching happens through addView only
    // when requested.
    View root = inflater.inflate(R.layout.layout_cf_welfare_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCfWelfareRebateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls to the error path below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.cfWelfareRebateLayoutActionBtn;
      // Order matters for the message: if content and status are both absent, the button lookup
      // succeeds, content fails next, and only content is reported.
      AppCompatTextView cfWelfareRebateLayoutActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareRebateLayoutActionBtn == null) {
        break missingId;
      }

      id = R.id.cfWelfareRebateLayoutContent;
      AppCompatTextView cfWelfareRebateLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareRebateLayoutContent == null) {
        break missingId;
      }

      id = R.id.cfWelfareRebateLayoutName;
      AppCompatTextView cfWelfareRebateLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareRebateLayoutName == null) {
        break missingId;
      }

      id = R.id.cfWelfareRebateLayoutStatus;
      AppCompatTextView cfWelfareRebateLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareRebateLayoutStatus == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrongly typed root could fail.
      return new LayoutCfWelfareRebateBinding((ConstraintLayout) rootView,
          cfWelfareRebateLayoutActionBtn, cfWelfareRebateLayoutContent, cfWelfareRebateLayoutName,
          cfWelfareRebateLayoutStatus);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
