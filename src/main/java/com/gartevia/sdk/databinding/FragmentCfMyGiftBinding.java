/*
 * Binds the single CFRecyclerView of fragment_cf_my_gift to a field, using the same
 * inflate-then-bind path as the sibling bindings. inflate creates the tree and optionally attaches
 * it; bind finds the list by id and throws a NullPointerException naming the id when the list is
 * absent.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.CFRecyclerView;

public final class FragmentCfMyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFRecyclerView cfMyGiftFgPackView;

  private FragmentCfMyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFRecyclerView cfMyGiftFgPackView) {
    this.rootView = rootView;
    this.cfMyGiftFgPackView = cfMyGiftFgPackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cf_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the labelled block can be left only for cfMyGiftFgPackView, so that is
   * the only id the exception can report. The root must also be a ConstraintLayout for the cast
   * below to succeed.
   */
  @NonNull
  public static FragmentCfMyGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfMyGiftFgPackView;
      CFRecyclerView cfMyGiftFgPackView = ViewBindings.findChildViewById(rootView, id);
      if (cfMyGiftFgPackView == null) {
        break missingId;
      }

      return new FragmentCfMyGiftBinding((ConstraintLayout) rootView, cfMyGiftFgPackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
