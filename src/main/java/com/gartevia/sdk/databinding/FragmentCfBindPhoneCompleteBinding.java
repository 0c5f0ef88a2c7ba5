/*
 * Holds typed references to the three views of fragment_cf_bind_phone_complete: a content text, an
 * icon image and a split view, under a ConstraintLayout root. inflate creates the tree from the
 * layout and passes it to bind. bind finds the three children by id in order and either returns a
 * fully filled binding or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfBindPhoneCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfBindPhoneCompleteFgContent;

  @NonNull
  public final AppCompatImageView cfBindPhoneCompleteFgIcon;

  @NonNull
  public final View cfBindPhoneCompleteFgSplit;

  private FragmentCfBindPhoneCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfBindPhoneCompleteFgContent,
      @NonNull AppCompatImageView cfBindPhoneCompleteFgIcon,
      @NonNull View cfBindPhoneCompleteFgSplit) {
    this.rootView = rootView;
    this.cfBindPhoneCompleteFgContent = cfBindPhoneCompleteFgContent;
    this.cfBindPhoneCompleteFgIcon = cfBindPhoneCompleteFgIcon;
    this.cfBindPhoneCompleteFgSplit = cfBindPhoneCompleteFgSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfBindPhoneCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfBindPhoneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root rather than the parent. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_cf_bind_phone_complete, parent, false);
    // Asking to attach with a null parent throws NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfBindPhoneCompleteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cfBindPhoneCompleteFgContent;
      AppCompatTextView cfBindPhoneCompleteFgContent = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneCompleteFgContent == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneCompleteFgIcon;
      AppCompatImageView cfBindPhoneCompleteFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneCompleteFgIcon == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneCompleteFgSplit;
      View cfBindPhoneCompleteFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneCompleteFgSplit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root. It happens only
      // after all three lookups have succeeded.
      return new FragmentCfBindPhoneCompleteBinding((ConstraintLayout) rootView,
          cfBindPhoneCompleteFgContent, cfBindPhoneCompleteFgIcon, cfBindPhoneCompleteFgSplit);
    }
    // getResourceName turns the int id left by the break into its full name. For example, a
    // missing split view yields a message naming cfBindPhoneCompleteFgSplit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
