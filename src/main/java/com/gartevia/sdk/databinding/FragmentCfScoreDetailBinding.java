/*
 * Wraps the views of layout fragment_cf_score_detail in one object with a typed final field per
 * child view. Both inflate overloads end in bind. bind resolves seven views by id in a fixed order
 * and calls the private constructor only when all are found. A missing id ends bind with an
 * exception that names the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

/**
 * Built only by bind, so all fields are non-null and fixed for the life of the instance.
 */
public final class FragmentCfScoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cfScoreDetailFgDetailListView;

  @NonNull
  public final LinearLayoutCompat cfScoreDetailFgExpirePoints;

  /**
   * Plain View, so whatever view class carries this id satisfies the lookup.
   */
  @NonNull
  public final View cfScoreDetailFgLine;

  @NonNull
  public final AppCompatImageView cfScoreDetailFgReturn;

  @NonNull
  public final AppCompatTextView cfScoreDetailFgTips;

  @NonNull
  public final AppCompatTextView cfScoreDetailFgTitle;

  @NonNull
  public final ConstraintLayout cfScoreDetailFgTitleLayout;

  private FragmentCfScoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cfScoreDetailFgDetailListView,
      @NonNull LinearLayoutCompat cfScoreDetailFgExpirePoints, @NonNull View cfScoreDetailFgLine,
      @NonNull AppCompatImageView cfScoreDetailFgReturn,
      @NonNull AppCompatTextView cfScoreDetailFgTips,
      @NonNull AppCompatTextView cfScoreDetailFgTitle,
      @NonNull ConstraintLayout cfScoreDetailFgTitleLayout) {
    this.rootView = rootView;
    this.cfScoreDetailFgDetailListView = cfScoreDetailFgDetailListView;
    this.cfScoreDetailFgExpirePoints = cfScoreDetailFgExpirePoints;
    this.cfScoreDetailFgLine = cfScoreDetailFgLine;
    this.cfScoreDetailFgReturn = cfScoreDetailFgReturn;
    this.cfScoreDetailFgTips = cfScoreDetailFgTips;
    this.cfScoreDetailFgTitle = cfScoreDetailFgTitle;
    this.cfScoreDetailFgTitleLayout = cfScoreDetailFgTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the layout root, which
    // bind would then cast and search wrongly. Passing parent still supplies suitable layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cf_score_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfScoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves id set to that lookup and breaks out before the constructor call.
    missingId: {
      id = R.id.cfScoreDetailFgDetailListView;
      RecyclerView cfScoreDetailFgDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgDetailListView == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgExpirePoints;
      LinearLayoutCompat cfScoreDetailFgExpirePoints = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgExpirePoints == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgLine;
      View cfScoreDetailFgLine = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgLine == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgReturn;
      AppCompatImageView cfScoreDetailFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgReturn == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgTips;
      AppCompatTextView cfScoreDetailFgTips = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgTips == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgTitle;
      AppCompatTextView cfScoreDetailFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgTitle == null) {
        break missingId;
      }

      id = R.id.cfScoreDetailFgTitleLayout;
      ConstraintLayout cfScoreDetailFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreDetailFgTitleLayout == null) {
        break missingId;
      }

      // ClassCastException here means the root given to bind is not a ConstraintLayout.
      return new FragmentCfScoreDetailBinding((ConstraintLayout) rootView,
          cfScoreDetailFgDetailListView, cfScoreDetailFgExpirePoints, cfScoreDetailFgLine,
          cfScoreDetailFgReturn, cfScoreDetailFgTips, cfScoreDetailFgTitle,
          cfScoreDetailFgTitleLayout);
    }
    // For example, if cfScoreDetailFgTips is missing, four lookups succeed and id holds
    // R.id.cfScoreDetailFgTips, so the message names that resource. With more than one missing,
    // only the earliest in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
