/*
 * Gives typed access to fourteen child views of the fragment_cf_self_center layout, among them a
 * RecyclerView, a ProgressBar, a LinearLayoutCompat, a nested ConstraintLayout and a plain View.
 * Both inflate methods funnel into bind, which resolves every id in the same order as the fields
 * are declared. It constructs the binding only once all fourteen views are present. A single
 * absent id aborts the whole bind with a NullPointerException naming that id, so no partly filled
 * binding is ever returned. The root is kept privately and exposed only through getRoot.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfSelfCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfSelfCenterFgAccount;

  @NonNull
  public final AppCompatImageView cfSelfCenterFgIcon;

  @NonNull
  public final RecyclerView cfSelfCenterFgMenuView;

  @NonNull
  public final AppCompatTextView cfSelfCenterFgOpenService;

  @NonNull
  public final AppCompatTextView cfSelfCenterFgSpecies;

  @NonNull
  public final AppCompatImageView cfSelfCenterFgSpeciesIcon;

  @NonNull
  public final ConstraintLayout cfSelfCenterFgTopLayout;

  @NonNull
  public final AppCompatImageView cfSelfCenterFgUserVipFrame;

  @NonNull
  public final AppCompatImageView cfSelfCenterFgVipLevelUp;

  @NonNull
  public final AppCompatTextView cfSelfCenterFgVipPrice;

  @NonNull
  public final ProgressBar cfSelfCenterFgVipProgress;

  @NonNull
  public final LinearLayoutCompat cfSelfCenterFgVipProgressLayout;

  @NonNull
  public final AppCompatTextView cfSelfCenterFgVipTag;

  @NonNull
  public final View cfSelfCenterFgWhiteBg;

  /**
   * Private and called only from bind, which passes each argument in the same order as its
   * lookups. Swapping two arguments of the same type, such as two AppCompatTextViews, would still
   * compile but would put the wrong view in a field.
   */
  private FragmentCfSelfCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfSelfCenterFgAccount,
      @NonNull AppCompatImageView cfSelfCenterFgIcon,
      @NonNull RecyclerView cfSelfCenterFgMenuView,
      @NonNull AppCompatTextView cfSelfCenterFgOpenService,
      @NonNull AppCompatTextView cfSelfCenterFgSpecies,
      @NonNull AppCompatImageView cfSelfCenterFgSpeciesIcon,
      @NonNull ConstraintLayout cfSelfCenterFgTopLayout,
      @NonNull AppCompatImageView cfSelfCenterFgUserVipFrame,
      @NonNull AppCompatImageView cfSelfCenterFgVipLevelUp,
      @NonNull AppCompatTextView cfSelfCenterFgVipPrice,
      @NonNull ProgressBar cfSelfCenterFgVipProgress,
      @NonNull LinearLayoutCompat cfSelfCenterFgVipProgressLayout,
      @NonNull AppCompatTextView cfSelfCenterFgVipTag, @NonNull View cfSelfCenterFgWhiteBg) {
    this.rootView = rootView;
    this.cfSelfCenterFgAccount = cfSelfCenterFgAccount;
    this.cfSelfCenterFgIcon = cfSelfCenterFgIcon;
    this.cfSelfCenterFgMenuView = cfSelfCenterFgMenuView;
    this.cfSelfCenterFgOpenService = cfSelfCenterFgOpenService;
    this.cfSelfCenterFgSpecies = cfSelfCenterFgSpecies;
    this.cfSelfCenterFgSpeciesIcon = cfSelfCenterFgSpeciesIcon;
    this.cfSelfCenterFgTopLayout = cfSelfCenterFgTopLayout;
    this.cfSelfCenterFgUserVipFrame = cfSelfCenterFgUserVipFrame;
    this.cfSelfCenterFgVipLevelUp = cfSelfCenterFgVipLevelUp;
    this.cfSelfCenterFgVipPrice = cfSelfCenterFgVipPrice;
    this.cfSelfCenterFgVipProgress = cfSelfCenterFgVipProgress;
    this.cfSelfCenterFgVipProgressLayout = cfSelfCenterFgVipProgressLayout;
    this.cfSelfCenterFgVipTag = cfSelfCenterFgVipTag;
    this.cfSelfCenterFgWhiteBg = cfSelfCenterFgWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfSelfCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfSelfCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and bind needs the layout root as its starting view.
    View root = inflater.inflate(R.layout.fragment_cf_self_center, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfSelfCenterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Each lookup overwrites id before searching. On a break, id is therefore the id of the view
    // that was not found, and every earlier view was found.
    missingId: {
      id = R.id.cfSelfCenterFgAccount;
      AppCompatTextView cfSelfCenterFgAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgAccount == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgIcon;
      AppCompatImageView cfSelfCenterFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgIcon == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgMenuView;
      RecyclerView cfSelfCenterFgMenuView = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgMenuView == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgOpenService;
      AppCompatTextView cfSelfCenterFgOpenService = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgOpenService == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgSpecies;
      AppCompatTextView cfSelfCenterFgSpecies = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgSpecies == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgSpeciesIcon;
      AppCompatImageView cfSelfCenterFgSpeciesIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgSpeciesIcon == null) {
        break missingId;
      }

      // This is a ConstraintLayout beneath the root, separate from the root ConstraintLayout that
      // getRoot returns.
      id = R.id.cfSelfCenterFgTopLayout;
      ConstraintLayout cfSelfCenterFgTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgTopLayout == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgUserVipFrame;
      AppCompatImageView cfSelfCenterFgUserVipFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgUserVipFrame == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgVipLevelUp;
      AppCompatImageView cfSelfCenterFgVipLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgVipLevelUp == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgVipPrice;
      AppCompatTextView cfSelfCenterFgVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgVipPrice == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgVipProgress;
      // The generic result is cast to ProgressBar at this assignment. A view with this id but
      // another class throws ClassCastException rather than breaking out.
      ProgressBar cfSelfCenterFgVipProgress = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgVipProgress == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgVipProgressLayout;
      LinearLayoutCompat cfSelfCenterFgVipProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgVipProgressLayout == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgVipTag;
      AppCompatTextView cfSelfCenterFgVipTag = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgVipTag == null) {
        break missingId;
      }

      id = R.id.cfSelfCenterFgWhiteBg;
      // Declared as a plain View, so any view class with this id satisfies the lookup.
      View cfSelfCenterFgWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (cfSelfCenterFgWhiteBg == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point, but the cast still requires the view passed
      // to bind to be a ConstraintLayout.
      return new FragmentCfSelfCenterBinding((ConstraintLayout) rootView, cfSelfCenterFgAccount,
          cfSelfCenterFgIcon, cfSelfCenterFgMenuView, cfSelfCenterFgOpenService,
          cfSelfCenterFgSpecies, cfSelfCenterFgSpeciesIcon, cfSelfCenterFgTopLayout,
          cfSelfCenterFgUserVipFrame, cfSelfCenterFgVipLevelUp, cfSelfCenterFgVipPrice,
          cfSelfCenterFgVipProgress, cfSelfCenterFgVipProgressLayout, cfSelfCenterFgVipTag,
          cfSelfCenterFgWhiteBg);
    }
    // Example: if the first nine views are found but cfSelfCenterFgVipPrice is missing, the block
    // stops there with id set to R.id.cfSelfCenterFgVipPrice. The remaining four ids are never
    // searched, and the message ends in id/cfSelfCenterFgVipPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
