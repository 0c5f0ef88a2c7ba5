/*
 * Holds typed references to the nine views of fragment_cf_bind_phone_set. These are two edit
 * texts, one for a new phone number and one for a code, a get-code text and a next text, two icon
 * images, and three split views, all under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, and bind can also wrap a tree the caller already has. bind resolves each view
 * by id in declaration order. It stops at the first one it cannot find and throws an exception
 * naming that id, so a returned binding always has all nine references.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfBindPhoneSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfBindPhoneSetFgGetCode;

  /**
   * An editable field; the binding only holds the view, and reading or validating its text is left
   * to the caller.
   */
  @NonNull
  public final AppCompatEditText cfBindPhoneSetFgInputCode;

  @NonNull
  public final AppCompatEditText cfBindPhoneSetFgInputNewPhone;

  @NonNull
  public final AppCompatImageView cfBindPhoneSetFgInputNewPhoneIcon;

  @NonNull
  public final AppCompatTextView cfBindPhoneSetFgNext;

  @NonNull
  public final AppCompatImageView cfBindPhoneSetFgSmsIcon;

  @NonNull
  public final View cfBindPhoneSetFgSplit;

  @NonNull
  public final View cfBindPhoneSetFgSplitPhone;

  @NonNull
  public final View cfBindPhoneSetFgSplitSms;

  private FragmentCfBindPhoneSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfBindPhoneSetFgGetCode,
      @NonNull AppCompatEditText cfBindPhoneSetFgInputCode,
      @NonNull AppCompatEditText cfBindPhoneSetFgInputNewPhone,
      @NonNull AppCompatImageView cfBindPhoneSetFgInputNewPhoneIcon,
      @NonNull AppCompatTextView cfBindPhoneSetFgNext,
      @NonNull AppCompatImageView cfBindPhoneSetFgSmsIcon, @NonNull View cfBindPhoneSetFgSplit,
      @NonNull View cfBindPhoneSetFgSplitPhone, @NonNull View cfBindPhoneSetFgSplitSms) {
    this.rootView = rootView;
    this.cfBindPhoneSetFgGetCode = cfBindPhoneSetFgGetCode;
    this.cfBindPhoneSetFgInputCode = cfBindPhoneSetFgInputCode;
    this.cfBindPhoneSetFgInputNewPhone = cfBindPhoneSetFgInputNewPhone;
    this.cfBindPhoneSetFgInputNewPhoneIcon = cfBindPhoneSetFgInputNewPhoneIcon;
    this.cfBindPhoneSetFgNext = cfBindPhoneSetFgNext;
    this.cfBindPhoneSetFgSmsIcon = cfBindPhoneSetFgSmsIcon;
    this.cfBindPhoneSetFgSplit = cfBindPhoneSetFgSplit;
    this.cfBindPhoneSetFgSplitPhone = cfBindPhoneSetFgSplitPhone;
    this.cfBindPhoneSetFgSplitSms = cfBindPhoneSetFgSplitSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfBindPhoneSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfBindPhoneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back. The parent, if present, only
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_cf_bind_phone_set, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfBindPhoneSetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cfBindPhoneSetFgGetCode;
      AppCompatTextView cfBindPhoneSetFgGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgGetCode == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgInputCode;
      // The assignment casts the found view to AppCompatEditText. A view with this id but another
      // type throws ClassCastException instead of being reported as missing.
      AppCompatEditText cfBindPhoneSetFgInputCode = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgInputCode == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgInputNewPhone;
      AppCompatEditText cfBindPhoneSetFgInputNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgInputNewPhone == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgInputNewPhoneIcon;
      AppCompatImageView cfBindPhoneSetFgInputNewPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgInputNewPhoneIcon == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgNext;
      AppCompatTextView cfBindPhoneSetFgNext = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgNext == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgSmsIcon;
      AppCompatImageView cfBindPhoneSetFgSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgSmsIcon == null) {
        break missingId;
      }

      // The three split views are plain View references. The lookup requires only that a view with
      // each id exists, whatever its subclass.
      id = R.id.cfBindPhoneSetFgSplit;
      View cfBindPhoneSetFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgSplit == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgSplitPhone;
      View cfBindPhoneSetFgSplitPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgSplitPhone == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneSetFgSplitSms;
      View cfBindPhoneSetFgSplitSms = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneSetFgSplitSms == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentCfBindPhoneSetBinding((ConstraintLayout) rootView, cfBindPhoneSetFgGetCode,
          cfBindPhoneSetFgInputCode, cfBindPhoneSetFgInputNewPhone,
          cfBindPhoneSetFgInputNewPhoneIcon, cfBindPhoneSetFgNext, cfBindPhoneSetFgSmsIcon,
          cfBindPhoneSetFgSplit, cfBindPhoneSetFgSplitPhone, cfBindPhoneSetFgSplitSms);
    }
    // id holds the lookup that failed. For example, if the SMS icon is absent, the message names
    // cfBindPhoneSetFgSmsIcon, and the three split views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
