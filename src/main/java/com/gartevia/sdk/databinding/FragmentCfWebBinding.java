/*
 * Binds the fragment_cf_web layout to typed fields: two text views, a WebView and the root.
 * inflate builds the tree and passes it to bind, which resolves each child by id and stops at the
 * first one missing by throwing with that id's resource name.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfWebBinding implements ViewBinding {
  /**
   * The root element, exposed through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfWebFgOk;

  @NonNull
  public final AppCompatTextView cfWebFgTitle;

  /**
   * A plain platform WebView, not an AppCompat subclass.
   */
  @NonNull
  public final WebView cfWebFgWebView;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private FragmentCfWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfWebFgOk, @NonNull AppCompatTextView cfWebFgTitle,
      @NonNull WebView cfWebFgWebView) {
    this.rootView = rootView;
    this.cfWebFgOk = cfWebFgOk;
    this.cfWebFgTitle = cfWebFgTitle;
    this.cfWebFgWebView = cfWebFgWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_cf_web, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cfWebFgOk;
      AppCompatTextView cfWebFgOk = ViewBindings.findChildViewById(rootView, id);
      if (cfWebFgOk == null) {
        break missingId;
      }

      id = R.id.cfWebFgTitle;
      AppCompatTextView cfWebFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfWebFgTitle == null) {
        break missingId;
      }

      id = R.id.cfWebFgWebView;
      // The element with this id must be a WebView, or the assignment fails with a
      // ClassCastException rather than the missing-view message.
      WebView cfWebFgWebView = ViewBindings.findChildViewById(rootView, id);
      if (cfWebFgWebView == null) {
        break missingId;
      }

      return new FragmentCfWebBinding((ConstraintLayout) rootView, cfWebFgOk, cfWebFgTitle,
          cfWebFgWebView);
    }
    // id names the first failing lookup; for example, a missing OK text gives a name ending in
    // id/cfWebFgOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
