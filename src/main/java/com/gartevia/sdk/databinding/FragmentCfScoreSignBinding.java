/*
 * Gives typed access to the four child views of the fragment_cf_score_sign layout: a RecyclerView
 * and three AppCompat views. inflate builds the view tree and hands it to bind. bind resolves each
 * id beneath the root in declaration order and either returns a binding holding all four views or
 * throws, naming the first id it could not find.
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

public final class FragmentCfScoreSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cfScoreSignFgCalendar;

  @NonNull
  public final AppCompatTextView cfScoreSignFgContinuousDay;

  @NonNull
  public final AppCompatImageView cfScoreSignFgReturn;

  @NonNull
  public final AppCompatTextView cfScoreSignFgTips;

  private FragmentCfScoreSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cfScoreSignFgCalendar,
      @NonNull AppCompatTextView cfScoreSignFgContinuousDay,
      @NonNull AppCompatImageView cfScoreSignFgReturn, @NonNull AppCompatTextView cfScoreSignFgTips) {
    this.rootView = rootView;
    this.cfScoreSignFgCalendar = cfScoreSignFgCalendar;
    this.cfScoreSignFgContinuousDay = cfScoreSignFgContinuousDay;
    this.cfScoreSignFgReturn = cfScoreSignFgReturn;
    this.cfScoreSignFgTips = cfScoreSignFgTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfScoreSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfScoreSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand below, so root is
    // always the inflated layout root that bind receives.
    View root = inflater.inflate(R.layout.fragment_cf_score_sign, parent, false);
    // When true, this requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfScoreSignBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.cfScoreSignFgCalendar;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment. A
      // view with this id but another class throws ClassCastException instead of reaching the
      // missing-view error.
      RecyclerView cfScoreSignFgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreSignFgCalendar == null) {
        break missingId;
      }

      id = R.id.cfScoreSignFgContinuousDay;
      AppCompatTextView cfScoreSignFgContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreSignFgContinuousDay == null) {
        break missingId;
      }

      id = R.id.cfScoreSignFgReturn;
      AppCompatImageView cfScoreSignFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreSignFgReturn == null) {
        break missingId;
      }

      id = R.id.cfScoreSignFgTips;
      AppCompatTextView cfScoreSignFgTips = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreSignFgTips == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root itself must be a ConstraintLayout,
      // or the cast throws.
      return new FragmentCfScoreSignBinding((ConstraintLayout) rootView, cfScoreSignFgCalendar,
          cfScoreSignFgContinuousDay, cfScoreSignFgReturn, cfScoreSignFgTips);
    }
    // Example: if the calendar and the continuous-day text are found but cfScoreSignFgReturn is
    // not, id is R.id.cfScoreSignFgReturn and the message names that entry. The tips view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
