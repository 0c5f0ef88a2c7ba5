/*
 * Binds the top popup layout, exposing its root ConstraintLayout and seven children: account,
 * status and switch-account text views, an icon, a LoadingView, the LinearLayoutCompat loading row
 * and a loading-success image. Both inflate overloads hand the tree to bind, which resolves the
 * children in field order and throws a NullPointerException naming the first id absent, so a
 * returned binding never holds a missing child.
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
import com.gartevia.sdk.weight.LoadingView;

public final class ViewCfTopPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView topPopViewAccount;

  @NonNull
  public final AppCompatImageView topPopViewIcon;

  /**
   * Typed as the SDK's own LoadingView, so the layout must declare that class at this id.
   */
  @NonNull
  public final LoadingView topPopViewLoading;

  /**
   * Kept as its own field alongside topPopViewLoading and topPopViewLoadingSuccess, so callers can
   * reach the row container and the views inside it separately.
   */
  @NonNull
  public final LinearLayoutCompat topPopViewLoadingLayout;

  @NonNull
  public final AppCompatImageView topPopViewLoadingSuccess;

  @NonNull
  public final AppCompatTextView topPopViewStatus;

  @NonNull
  public final AppCompatTextView topPopViewSwitchAccount;

  private ViewCfTopPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView topPopViewAccount, @NonNull AppCompatImageView topPopViewIcon,
      @NonNull LoadingView topPopViewLoading,
      @NonNull LinearLayoutCompat topPopViewLoadingLayout,
      @NonNull AppCompatImageView topPopViewLoadingSuccess,
      @NonNull AppCompatTextView topPopViewStatus,
      @NonNull AppCompatTextView topPopViewSwitchAccount) {
    this.rootView = rootView;
    this.topPopViewAccount = topPopViewAccount;
    this.topPopViewIcon = topPopViewIcon;
    this.topPopViewLoading = topPopViewLoading;
    this.topPopViewLoadingLayout = topPopViewLoadingLayout;
    this.topPopViewLoadingSuccess = topPopViewLoadingSuccess;
    this.topPopViewStatus = topPopViewStatus;
    this.topPopViewSwitchAccount = topPopViewSwitchAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCfTopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCfTopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root rather than parent; addView
    // attaches it afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cf_top_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCfTopPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in the order below; if the loading row and the status text are both
    // missing, the first four succeed, the row fails first, and only topPopViewLoadingLayout is
    // named.
    missingId: {
      id = R.id.topPopViewAccount;
      AppCompatTextView topPopViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewAccount == null) {
        break missingId;
      }

      id = R.id.topPopViewIcon;
      AppCompatImageView topPopViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewIcon == null) {
        break missingId;
      }

      id = R.id.topPopViewLoading;
      // Found by id like the other children, so it can sit anywhere beneath the root, not only as
      // a direct child.
      LoadingView topPopViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewLoading == null) {
        break missingId;
      }

      id = R.id.topPopViewLoadingLayout;
      LinearLayoutCompat topPopViewLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewLoadingLayout == null) {
        break missingId;
      }

      id = R.id.topPopViewLoadingSuccess;
      AppCompatImageView topPopViewLoadingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewLoadingSuccess == null) {
        break missingId;
      }

      id = R.id.topPopViewStatus;
      AppCompatTextView topPopViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewStatus == null) {
        break missingId;
      }

      id = R.id.topPopViewSwitchAccount;
      AppCompatTextView topPopViewSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (topPopViewSwitchAccount == null) {
        break missingId;
      }

      // Reached only when all seven children are found; the root must itself be a ConstraintLayout
      // for this cast.
      return new ViewCfTopPopupBinding((ConstraintLayout) rootView, topPopViewAccount,
          topPopViewIcon, topPopViewLoading, topPopViewLoadingLayout, topPopViewLoadingSuccess,
          topPopViewStatus, topPopViewSwitchAccount);
    }
    // The numeric id of the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
