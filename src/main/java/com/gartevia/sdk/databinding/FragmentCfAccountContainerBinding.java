/*
 * Holds typed references to the nine views of the fragment_cf_account_container layout. These
 * include a title bar layout with its title text, a return image, a switch-account row with its
 * own image and text, an action text and a VIP background image. inflate builds the tree and hands
 * it to bind, and bind can also be used on an existing tree. bind resolves each child by id in
 * declaration order and throws, naming the first id it cannot find. The parent-layout field is not
 * looked up by id: it is the root view itself, so getRoot and cfAccountContainerFgParentLayout
 * return the same object.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfAccountContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfAccountContainerFgActionBtn;

  /**
   * Same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cfAccountContainerFgParentLayout;

  @NonNull
  public final AppCompatImageView cfAccountContainerFgReturn;

  @NonNull
  public final LinearLayoutCompat cfAccountContainerFgSwitchAccount;

  @NonNull
  public final AppCompatImageView cfAccountContainerFgSwitchAccountImg;

  @NonNull
  public final AppCompatTextView cfAccountContainerFgSwitchAccountText;

  @NonNull
  public final AppCompatTextView cfAccountContainerFgTitle;

  @NonNull
  public final ConstraintLayout cfAccountContainerFgTitleLayout;

  @NonNull
  public final AppCompatImageView cfAccountContainerFgVipBg;

  private FragmentCfAccountContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfAccountContainerFgActionBtn,
      @NonNull ConstraintLayout cfAccountContainerFgParentLayout,
      @NonNull AppCompatImageView cfAccountContainerFgReturn,
      @NonNull LinearLayoutCompat cfAccountContainerFgSwitchAccount,
      @NonNull AppCompatImageView cfAccountContainerFgSwitchAccountImg,
      @NonNull AppCompatTextView cfAccountContainerFgSwitchAccountText,
      @NonNull AppCompatTextView cfAccountContainerFgTitle,
      @NonNull ConstraintLayout cfAccountContainerFgTitleLayout,
      @NonNull AppCompatImageView cfAccountContainerFgVipBg) {
    this.rootView = rootView;
    this.cfAccountContainerFgActionBtn = cfAccountContainerFgActionBtn;
    this.cfAccountContainerFgParentLayout = cfAccountContainerFgParentLayout;
    this.cfAccountContainerFgReturn = cfAccountContainerFgReturn;
    this.cfAccountContainerFgSwitchAccount = cfAccountContainerFgSwitchAccount;
    this.cfAccountContainerFgSwitchAccountImg = cfAccountContainerFgSwitchAccountImg;
    this.cfAccountContainerFgSwitchAccountText = cfAccountContainerFgSwitchAccountText;
    this.cfAccountContainerFgTitle = cfAccountContainerFgTitle;
    this.cfAccountContainerFgTitleLayout = cfAccountContainerFgTitleLayout;
    this.cfAccountContainerFgVipBg = cfAccountContainerFgVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfAccountContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfAccountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned. The parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cf_account_container, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfAccountContainerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cfAccountContainerFgActionBtn;
      // findChildViewById is generic, so this assignment casts whatever view it finds. A view with
      // this id but of another type throws ClassCastException instead of being reported as
      // missing.
      AppCompatTextView cfAccountContainerFgActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgActionBtn == null) {
        break missingId;
      }

      // The parent layout is the root of the tree, and findChildViewById searches only among
      // rootView's children, so the root is cast directly instead. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first lookup but before the
      // remaining seven.
      ConstraintLayout cfAccountContainerFgParentLayout = (ConstraintLayout) rootView;

      id = R.id.cfAccountContainerFgReturn;
      AppCompatImageView cfAccountContainerFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgReturn == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgSwitchAccount;
      LinearLayoutCompat cfAccountContainerFgSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgSwitchAccount == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgSwitchAccountImg;
      AppCompatImageView cfAccountContainerFgSwitchAccountImg = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgSwitchAccountImg == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgSwitchAccountText;
      AppCompatTextView cfAccountContainerFgSwitchAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgSwitchAccountText == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgTitle;
      AppCompatTextView cfAccountContainerFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgTitle == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgTitleLayout;
      // The title bar is a nested ConstraintLayout, distinct from the root, so unlike the parent
      // layout it is found by id.
      ConstraintLayout cfAccountContainerFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfAccountContainerFgVipBg;
      AppCompatImageView cfAccountContainerFgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (cfAccountContainerFgVipBg == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the parent-layout field.
      return new FragmentCfAccountContainerBinding((ConstraintLayout) rootView,
          cfAccountContainerFgActionBtn, cfAccountContainerFgParentLayout, cfAccountContainerFgReturn,
          cfAccountContainerFgSwitchAccount, cfAccountContainerFgSwitchAccountImg,
          cfAccountContainerFgSwitchAccountText, cfAccountContainerFgTitle,
          cfAccountContainerFgTitleLayout, cfAccountContainerFgVipBg);
    }
    // Only a break leads here, with id still holding the failed lookup. For example, a missing VIP
    // background gives a message naming cfAccountContainerFgVipBg, and all earlier views have
    // already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
