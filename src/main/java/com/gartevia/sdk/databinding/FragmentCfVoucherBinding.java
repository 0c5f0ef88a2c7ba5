/*
 * Binds the fragment_cf_voucher layout to four typed child fields plus its root. inflate creates
 * the tree from that layout and calls bind, which looks each child up by id in a fixed order and
 * either builds the binding or throws naming the first id not found. The recycler field uses the
 * SDK's own CFRecyclerView type, so the view in the layout must be that class for the assignment
 * to succeed.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.CFRecyclerView;

public final class FragmentCfVoucherBinding implements ViewBinding {
  /**
   * The root element of the layout, returned by getRoot; it is a different view from
   * cfVoucherFgTitleLayout even though both are ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton cfVoucherFgNotUseVoucher;

  @NonNull
  public final AppCompatTextView cfVoucherFgTitle;

  /**
   * Found as a child of the root, not the root itself, so the layout holds at least two
   * ConstraintLayout elements.
   */
  @NonNull
  public final ConstraintLayout cfVoucherFgTitleLayout;

  @NonNull
  public final CFRecyclerView cfVoucherFgVoucherView;

  /**
   * Private, so bind is the only way to get an instance; all four views are non-null by the time
   * it is called.
   */
  private FragmentCfVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton cfVoucherFgNotUseVoucher,
      @NonNull AppCompatTextView cfVoucherFgTitle,
      @NonNull ConstraintLayout cfVoucherFgTitleLayout,
      @NonNull CFRecyclerView cfVoucherFgVoucherView) {
    this.rootView = rootView;
    this.cfVoucherFgNotUseVoucher = cfVoucherFgNotUseVoucher;
    this.cfVoucherFgTitle = cfVoucherFgTitle;
    this.cfVoucherFgTitleLayout = cfVoucherFgTitleLayout;
    this.cfVoucherFgVoucherView = cfVoucherFgVoucherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_cf_voucher, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cfVoucherFgNotUseVoucher;
      AppCompatImageButton cfVoucherFgNotUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherFgNotUseVoucher == null) {
        break missingId;
      }

      id = R.id.cfVoucherFgTitle;
      AppCompatTextView cfVoucherFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherFgTitle == null) {
        break missingId;
      }

      id = R.id.cfVoucherFgTitleLayout;
      ConstraintLayout cfVoucherFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherFgTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfVoucherFgVoucherView;
      CFRecyclerView cfVoucherFgVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (cfVoucherFgVoucherView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after every child lookup has succeeded.
      return new FragmentCfVoucherBinding((ConstraintLayout) rootView, cfVoucherFgNotUseVoucher,
          cfVoucherFgTitle, cfVoucherFgTitleLayout, cfVoucherFgVoucherView);
    }
    // id still holds the failed lookup; for example, a layout without the title text reports a
    // name ending in id/cfVoucherFgTitle, and later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
