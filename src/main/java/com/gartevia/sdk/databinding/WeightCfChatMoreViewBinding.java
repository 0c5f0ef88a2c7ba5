/*
 * Binds the weight_cf_chat_more_view layout, whose ConstraintLayout root holds a single required
 * RecyclerView that bind looks up by id and exposes as a final field; inflate creates the views
 * and delegates to bind.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class WeightCfChatMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cfChatMoreWeightOptionView;

  private WeightCfChatMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cfChatMoreWeightOptionView) {
    this.rootView = rootView;
    this.cfChatMoreWeightOptionView = cfChatMoreWeightOptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCfChatMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCfChatMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_cf_chat_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCfChatMoreViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id.
    int id;
    // With only one lookup, a break here always means cfChatMoreWeightOptionView was not found
    // below rootView, and the thrown message carries its resource name.
    missingId: {
      id = R.id.cfChatMoreWeightOptionView;
      RecyclerView cfChatMoreWeightOptionView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatMoreWeightOptionView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here even
      // though the RecyclerView was found.
      return new WeightCfChatMoreViewBinding((ConstraintLayout) rootView,
          cfChatMoreWeightOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
