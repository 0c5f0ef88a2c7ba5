/*
 * Wraps the views of layout fragment_cf_score_exchange_mall in one object with a typed final field
 * per child view. Both inflate overloads end in bind. bind resolves eight views by id in a fixed
 * order and hands them, with the root, to the private constructor. If any id is absent, bind
 * throws an exception naming the first absent id, and no binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

/**
 * The private constructor is reached only from bind, so every field of an instance refers to a
 * view that was found.
 */
public final class FragmentCfScoreExchangeMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfScoreExchangeMallFgIcon;

  @NonNull
  public final AppCompatTextView cfScoreExchangeMallFgLabel;

  /**
   * Held as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View cfScoreExchangeMallFgLine;

  /**
   * Typed as RecyclerView, so the view under this id must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView cfScoreExchangeMallFgProductListView;

  @NonNull
  public final AppCompatImageView cfScoreExchangeMallFgReturn;

  @NonNull
  public final AppCompatTextView cfScoreExchangeMallFgScore;

  @NonNull
  public final AppCompatTextView cfScoreExchangeMallFgTitle;

  @NonNull
  public final ConstraintLayout cfScoreExchangeMallFgTitleLayout;

  private FragmentCfScoreExchangeMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfScoreExchangeMallFgIcon,
      @NonNull AppCompatTextView cfScoreExchangeMallFgLabel, @NonNull View cfScoreExchangeMallFgLine,
      @NonNull RecyclerView cfScoreExchangeMallFgProductListView,
      @NonNull AppCompatImageView cfScoreExchangeMallFgReturn,
      @NonNull AppCompatTextView cfScoreExchangeMallFgScore,
      @NonNull AppCompatTextView cfScoreExchangeMallFgTitle,
      @NonNull ConstraintLayout cfScoreExchangeMallFgTitleLayout) {
    this.rootView = rootView;
    this.cfScoreExchangeMallFgIcon = cfScoreExchangeMallFgIcon;
    this.cfScoreExchangeMallFgLabel = cfScoreExchangeMallFgLabel;
    this.cfScoreExchangeMallFgLine = cfScoreExchangeMallFgLine;
    this.cfScoreExchangeMallFgProductListView = cfScoreExchangeMallFgProductListView;
    this.cfScoreExchangeMallFgReturn = cfScoreExchangeMallFgReturn;
    this.cfScoreExchangeMallFgScore = cfScoreExchangeMallFgScore;
    this.cfScoreExchangeMallFgTitle = cfScoreExchangeMallFgTitle;
    this.cfScoreExchangeMallFgTitleLayout = cfScoreExchangeMallFgTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfScoreExchangeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfScoreExchangeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make the inflater return the parent, and bind would then cast and search
    // that instead of the layout root. Passing parent still lets the root take matching layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cf_score_exchange_mall, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfScoreExchangeMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id naming it; only a complete set of eight views
    // reaches the return.
    missingId: {
      id = R.id.cfScoreExchangeMallFgIcon;
      AppCompatImageView cfScoreExchangeMallFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgIcon == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgLabel;
      AppCompatTextView cfScoreExchangeMallFgLabel = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgLabel == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgLine;
      View cfScoreExchangeMallFgLine = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgLine == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgProductListView;
      RecyclerView cfScoreExchangeMallFgProductListView = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgProductListView == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgReturn;
      AppCompatImageView cfScoreExchangeMallFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgReturn == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgScore;
      AppCompatTextView cfScoreExchangeMallFgScore = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgScore == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgTitle;
      AppCompatTextView cfScoreExchangeMallFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgTitle == null) {
        break missingId;
      }

      id = R.id.cfScoreExchangeMallFgTitleLayout;
      ConstraintLayout cfScoreExchangeMallFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreExchangeMallFgTitleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new FragmentCfScoreExchangeMallBinding((ConstraintLayout) rootView,
          cfScoreExchangeMallFgIcon, cfScoreExchangeMallFgLabel, cfScoreExchangeMallFgLine,
          cfScoreExchangeMallFgProductListView, cfScoreExchangeMallFgReturn,
          cfScoreExchangeMallFgScore, cfScoreExchangeMallFgTitle, cfScoreExchangeMallFgTitleLayout);
    }
    // Example: if cfScoreExchangeMallFgScore is absent, five lookups succeed and id holds
    // R.id.cfScoreExchangeMallFgScore, so the message names that resource. Lookups after the
    // failing one never run, so further missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
