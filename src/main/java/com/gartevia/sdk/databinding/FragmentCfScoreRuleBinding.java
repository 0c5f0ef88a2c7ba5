/*
 * Gives typed access to the five child views of the fragment_cf_score_rule layout. Both inflate
 * methods inflate the layout and then call bind. bind finds each child id in a fixed order and
 * builds the object only if all five are found; otherwise it throws with the first absent id. The
 * root must be a ConstraintLayout, which getRoot returns.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfScoreRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cfScoreRuleFgLine;

  @NonNull
  public final AppCompatImageView cfScoreRuleFgReturn;

  @NonNull
  public final AppCompatTextView cfScoreRuleFgTitle;

  @NonNull
  public final ConstraintLayout cfScoreRuleFgTitleLayout;

  @NonNull
  public final WebView cfScoreRuleFgWebView;

  /**
   * Private, so instances come only from bind, which has already found every argument beneath the
   * root.
   */
  private FragmentCfScoreRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cfScoreRuleFgLine, @NonNull AppCompatImageView cfScoreRuleFgReturn,
      @NonNull AppCompatTextView cfScoreRuleFgTitle,
      @NonNull ConstraintLayout cfScoreRuleFgTitleLayout, @NonNull WebView cfScoreRuleFgWebView) {
    this.rootView = rootView;
    this.cfScoreRuleFgLine = cfScoreRuleFgLine;
    this.cfScoreRuleFgReturn = cfScoreRuleFgReturn;
    this.cfScoreRuleFgTitle = cfScoreRuleFgTitle;
    this.cfScoreRuleFgTitleLayout = cfScoreRuleFgTitleLayout;
    this.cfScoreRuleFgWebView = cfScoreRuleFgWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params for the layout's root
    // tag, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root itself and not the parent. A
    // given parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_cf_score_rule, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfScoreRuleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.cfScoreRuleFgLine;
      View cfScoreRuleFgLine = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreRuleFgLine == null) {
        break missingId;
      }

      id = R.id.cfScoreRuleFgReturn;
      AppCompatImageView cfScoreRuleFgReturn = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreRuleFgReturn == null) {
        break missingId;
      }

      id = R.id.cfScoreRuleFgTitle;
      AppCompatTextView cfScoreRuleFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreRuleFgTitle == null) {
        break missingId;
      }

      id = R.id.cfScoreRuleFgTitleLayout;
      ConstraintLayout cfScoreRuleFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreRuleFgTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfScoreRuleFgWebView;
      WebView cfScoreRuleFgWebView = ViewBindings.findChildViewById(rootView, id);
      if (cfScoreRuleFgWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all five children were found.
      return new FragmentCfScoreRuleBinding((ConstraintLayout) rootView, cfScoreRuleFgLine,
          cfScoreRuleFgReturn, cfScoreRuleFgTitle, cfScoreRuleFgTitleLayout, cfScoreRuleFgWebView);
    }
    // id still holds the id whose lookup failed. For example, if the line and return views exist
    // but the title does not, id is R.id.cfScoreRuleFgTitle and the message ends in
    // id/cfScoreRuleFgTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
