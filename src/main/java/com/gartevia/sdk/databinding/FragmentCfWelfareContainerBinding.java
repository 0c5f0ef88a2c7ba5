/*
 * Binds the fragment_cf_welfare_container layout to typed fields. inflate creates the tree from
 * that layout, bind resolves twenty-one required children by id under the root, and the private
 * constructor stores them with the root as final fields. Beyond two title layouts, a child title
 * text, a return image and a split view, the children form four matching groups named Gift,
 * Rebate, Share and Voucher. Each group has a text view, a plain View dot, a FrameLayout and a
 * ConstraintLayout menu. Callers reach every view through the public fields after one bind call.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfWelfareContainerBinding implements ViewBinding {
  /**
   * The layout's top element, cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capital A belongs to the id as written. It sorts before the lowercase a in every other
   * name, which is why this field and its lookup come first.
   */
  @NonNull
  public final View cfWelfAreContainerFgSplit;

  @NonNull
  public final AppCompatTextView cfWelfareContainerFgChildTitle;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a separate view from rootView;
   * cfWelfareContainerFgTitleLayout is a third view of that type.
   */
  @NonNull
  public final ConstraintLayout cfWelfareContainerFgChildTitleLayout;

  @NonNull
  public final AppCompatTextView cfWelfareContainerFgGift;

  /**
   * Typed as plain View, like the Rebate, Share and Voucher dots, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View cfWelfareContainerFgGiftDot;

  /**
   * The Gift group's FrameLayout. The other three groups have frames of the same type, so code
   * handling one frame carries over field by field.
   */
  @NonNull
  public final FrameLayout cfWelfareContainerFgGiftFrame;

  /**
   * The Gift group's menu container; like the other menus, it is a ConstraintLayout child distinct
   * from the root.
   */
  @NonNull
  public final ConstraintLayout cfWelfareContainerFgGiftMenu;

  @NonNull
  public final AppCompatTextView cfWelfareContainerFgRebate;

  @NonNull
  public final View cfWelfareContainerFgRebateDot;

  @NonNull
  public final FrameLayout cfWelfareContainerFgRebateFrame;

  @NonNull
  public final ConstraintLayout cfWelfareContainerFgRebateMenu;

  /**
   * The only AppCompatImageView in this binding, so a layout element with this id of another type
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView cfWelfareContainerFgReturn;

  @NonNull
  public final AppCompatTextView cfWelfareContainerFgShare;

  @NonNull
  public final View cfWelfareContainerFgShareDot;

  @NonNull
  public final FrameLayout cfWelfareContainerFgShareFrame;

  @NonNull
  public final ConstraintLayout cfWelfareContainerFgShareMenu;

  /**
   * Distinct from cfWelfareContainerFgChildTitleLayout; both are looked up separately and both
   * must exist.
   */
  @NonNull
  public final ConstraintLayout cfWelfareContainerFgTitleLayout;

  @NonNull
  public final AppCompatTextView cfWelfareContainerFgVoucher;

  @NonNull
  public final View cfWelfareContainerFgVoucherDot;

  @NonNull
  public final FrameLayout cfWelfareContainerFgVoucherFrame;

  @NonNull
  public final ConstraintLayout cfWelfareContainerFgVoucherMenu;

  /**
   * Private, taking the root and twenty-one views in the order bind finds them. Many parameters
   * share a type, so two same-typed arguments in swapped positions would still compile. This order
   * must therefore match both the field list and the call in bind.
   */
  private FragmentCfWelfareContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cfWelfAreContainerFgSplit,
      @NonNull AppCompatTextView cfWelfareContainerFgChildTitle,
      @NonNull ConstraintLayout cfWelfareContainerFgChildTitleLayout,
      @NonNull AppCompatTextView cfWelfareContainerFgGift, @NonNull View cfWelfareContainerFgGiftDot,
      @NonNull FrameLayout cfWelfareContainerFgGiftFrame,
      @NonNull ConstraintLayout cfWelfareContainerFgGiftMenu,
      @NonNull AppCompatTextView cfWelfareContainerFgRebate,
      @NonNull View cfWelfareContainerFgRebateDot,
      @NonNull FrameLayout cfWelfareContainerFgRebateFrame,
      @NonNull ConstraintLayout cfWelfareContainerFgRebateMenu,
      @NonNull AppCompatImageView cfWelfareContainerFgReturn,
      @NonNull AppCompatTextView cfWelfareContainerFgShare, @NonNull View cfWelfareContainerFgShareDot,
      @NonNull FrameLayout cfWelfareContainerFgShareFrame,
      @NonNull ConstraintLayout cfWelfareContainerFgShareMenu,
      @NonNull ConstraintLayout cfWelfareContainerFgTitleLayout,
      @NonNull AppCompatTextView cfWelfareContainerFgVoucher,
      @NonNull View cfWelfareContainerFgVoucherDot,
      @NonNull FrameLayout cfWelfareContainerFgVoucherFrame,
      @NonNull ConstraintLayout cfWelfareContainerFgVoucherMenu) {
    // Every field is final and set once here, so a binding always refers to the tree it was built
    // from; binding a new tree needs another bind call.
    this.rootView = rootView;
    this.cfWelfAreContainerFgSplit = cfWelfAreContainerFgSplit;
    this.cfWelfareContainerFgChildTitle = cfWelfareContainerFgChildTitle;
    this.cfWelfareContainerFgChildTitleLayout = cfWelfareContainerFgChildTitleLayout;
    this.cfWelfareContainerFgGift = cfWelfareContainerFgGift;
    this.cfWelfareContainerFgGiftDot = cfWelfareContainerFgGiftDot;
    this.cfWelfareContainerFgGiftFrame = cfWelfareContainerFgGiftFrame;
    this.cfWelfareContainerFgGiftMenu = cfWelfareContainerFgGiftMenu;
    this.cfWelfareContainerFgRebate = cfWelfareContainerFgRebate;
    this.cfWelfareContainerFgRebateDot = cfWelfareContainerFgRebateDot;
    this.cfWelfareContainerFgRebateFrame = cfWelfareContainerFgRebateFrame;
    this.cfWelfareContainerFgRebateMenu = cfWelfareContainerFgRebateMenu;
    this.cfWelfareContainerFgReturn = cfWelfareContainerFgReturn;
    this.cfWelfareContainerFgShare = cfWelfareContainerFgShare;
    this.cfWelfareContainerFgShareDot = cfWelfareContainerFgShareDot;
    this.cfWelfareContainerFgShareFrame = cfWelfareContainerFgShareFrame;
    this.cfWelfareContainerFgShareMenu = cfWelfareContainerFgShareMenu;
    this.cfWelfareContainerFgTitleLayout = cfWelfareContainerFgTitleLayout;
    this.cfWelfareContainerFgVoucher = cfWelfareContainerFgVoucher;
    this.cfWelfareContainerFgVoucherDot = cfWelfareContainerFgVoucherDot;
    this.cfWelfareContainerFgVoucherFrame = cfWelfareContainerFgVoucherFrame;
    this.cfWelfareContainerFgVoucherMenu = cfWelfareContainerFgVoucherMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfWelfareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfWelfareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root rather than the
    // parent; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cf_welfare_container, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null, before any
      // view is looked up.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCfWelfareContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the ASCII order of the id names, where the uppercase A here sorts first.
      // Within each group, the text view comes before its dot, frame and menu.
      id = R.id.cfWelfAreContainerFgSplit;
      View cfWelfAreContainerFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfAreContainerFgSplit == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgChildTitle;
      AppCompatTextView cfWelfareContainerFgChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgChildTitle == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgChildTitleLayout;
      ConstraintLayout cfWelfareContainerFgChildTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgChildTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgGift;
      AppCompatTextView cfWelfareContainerFgGift = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgGift == null) {
        break missingId;
      }

      // Because a group's text view is checked before its dot, a layout lacking the whole Gift
      // group reports cfWelfareContainerFgGift, not this dot.
      id = R.id.cfWelfareContainerFgGiftDot;
      View cfWelfareContainerFgGiftDot = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgGiftDot == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgGiftFrame;
      FrameLayout cfWelfareContainerFgGiftFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgGiftFrame == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgGiftMenu;
      ConstraintLayout cfWelfareContainerFgGiftMenu = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgGiftMenu == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgRebate;
      AppCompatTextView cfWelfareContainerFgRebate = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgRebate == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgRebateDot;
      View cfWelfareContainerFgRebateDot = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgRebateDot == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgRebateFrame;
      FrameLayout cfWelfareContainerFgRebateFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgRebateFrame == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgRebateMenu;
      ConstraintLayout cfWelfareContainerFgRebateMenu = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgRebateMenu == null) {
        break missingId;
      }

      // Return sorts between the Rebate and Share groups, so a layout missing both this image and
      // the Share views reports cfWelfareContainerFgReturn.
      id = R.id.cfWelfareContainerFgReturn;
      AppCompatImageView cfWelfareContainerFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgReturn == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgShare;
      AppCompatTextView cfWelfareContainerFgShare = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgShare == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgShareDot;
      View cfWelfareContainerFgShareDot = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgShareDot == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgShareFrame;
      FrameLayout cfWelfareContainerFgShareFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgShareFrame == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgShareMenu;
      ConstraintLayout cfWelfareContainerFgShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgShareMenu == null) {
        break missingId;
      }

      // TitleLayout is looked up after every Share view and long after ChildTitleLayout, since the
      // names are compared letter by letter.
      id = R.id.cfWelfareContainerFgTitleLayout;
      ConstraintLayout cfWelfareContainerFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgVoucher;
      AppCompatTextView cfWelfareContainerFgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgVoucher == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgVoucherDot;
      View cfWelfareContainerFgVoucherDot = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgVoucherDot == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgVoucherFrame;
      FrameLayout cfWelfareContainerFgVoucherFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgVoucherFrame == null) {
        break missingId;
      }

      id = R.id.cfWelfareContainerFgVoucherMenu;
      ConstraintLayout cfWelfareContainerFgVoucherMenu = ViewBindings.findChildViewById(rootView, id);
      if (cfWelfareContainerFgVoucherMenu == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all twenty-one lookups succeed, so a wrong
      // root type gives a ClassCastException instead of the missing-view message.
      return new FragmentCfWelfareContainerBinding((ConstraintLayout) rootView,
          cfWelfAreContainerFgSplit, cfWelfareContainerFgChildTitle,
          cfWelfareContainerFgChildTitleLayout, cfWelfareContainerFgGift, cfWelfareContainerFgGiftDot,
          cfWelfareContainerFgGiftFrame, cfWelfareContainerFgGiftMenu, cfWelfareContainerFgRebate,
          cfWelfareContainerFgRebateDot, cfWelfareContainerFgRebateFrame, cfWelfareContainerFgRebateMenu,
          cfWelfareContainerFgReturn, cfWelfareContainerFgShare, cfWelfareContainerFgShareDot,
          cfWelfareContainerFgShareFrame, cfWelfareContainerFgShareMenu, cfWelfareContainerFgTitleLayout,
          cfWelfareContainerFgVoucher, cfWelfareContainerFgVoucherDot, cfWelfareContainerFgVoucherFrame,
          cfWelfareContainerFgVoucherMenu);
    }
    // Reached only by a break, so id is the first failed lookup. getResourceName gives a
    // package:type/entry string, for example one ending in id/cfWelfareContainerFgShareDot when
    // only that dot is absent; later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch view-binding failures must
    // catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
