/*
 * Holds typed references to the five views of the dialog_cf_web_view layout: a button row, a
 * divider line, an OK text, a title text and a WebView, all under a ConstraintLayout root. Callers
 * get an instance from inflate, which builds the view tree and passes it to bind, or they call
 * bind on a tree they already have. bind looks up each view by id in a fixed order. It throws on
 * the first view it cannot find, so a binding it returns has every field set.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class DialogCfWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cfWebViewDlgBtnLayout;

  @NonNull
  public final View cfWebViewDlgLine;

  @NonNull
  public final AppCompatTextView cfWebViewDlgOk;

  @NonNull
  public final AppCompatTextView cfWebViewDlgTitle;

  @NonNull
  public final WebView cfWebViewDlgWeb;

  private DialogCfWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cfWebViewDlgBtnLayout, @NonNull View cfWebViewDlgLine,
      @NonNull AppCompatTextView cfWebViewDlgOk, @NonNull AppCompatTextView cfWebViewDlgTitle,
      @NonNull WebView cfWebViewDlgWeb) {
    this.rootView = rootView;
    this.cfWebViewDlgBtnLayout = cfWebViewDlgBtnLayout;
    this.cfWebViewDlgLine = cfWebViewDlgLine;
    this.cfWebViewDlgOk = cfWebViewDlgOk;
    this.cfWebViewDlgTitle = cfWebViewDlgTitle;
    this.cfWebViewDlgWeb = cfWebViewDlgWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so none are generated
    // for the root, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A parent, when given, only supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_cf_web_view, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCfWebViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cfWebViewDlgBtnLayout;
      LinearLayoutCompat cfWebViewDlgBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfWebViewDlgBtnLayout == null) {
        break missingId;
      }

      id = R.id.cfWebViewDlgLine;
      View cfWebViewDlgLine = ViewBindings.findChildViewById(rootView, id);
      if (cfWebViewDlgLine == null) {
        break missingId;
      }

      id = R.id.cfWebViewDlgOk;
      AppCompatTextView cfWebViewDlgOk = ViewBindings.findChildViewById(rootView, id);
      if (cfWebViewDlgOk == null) {
        break missingId;
      }

      id = R.id.cfWebViewDlgTitle;
      AppCompatTextView cfWebViewDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfWebViewDlgTitle == null) {
        break missingId;
      }

      id = R.id.cfWebViewDlgWeb;
      WebView cfWebViewDlgWeb = ViewBindings.findChildViewById(rootView, id);
      if (cfWebViewDlgWeb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all five lookups have succeeded.
      return new DialogCfWebViewBinding((ConstraintLayout) rootView, cfWebViewDlgBtnLayout,
          cfWebViewDlgLine, cfWebViewDlgOk, cfWebViewDlgTitle, cfWebViewDlgWeb);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name.
    // For example, if the title view is absent, id still holds R.id.cfWebViewDlgTitle and the
    // message names it; the WebView after it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
