/*
 * Holds typed references to the four views of fragment_cf_bind_phone_show: a change text, an icon
 * image, a phone text and a split view, under a ConstraintLayout root. inflate creates the tree
 * and hands it to bind, and bind can also be called on an existing tree. bind looks up each view
 * by id in a fixed order and throws on the first missing one, so a binding it returns has every
 * field set.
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

public final class FragmentCfBindPhoneShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfBindPhoneShowFgChange;

  @NonNull
  public final AppCompatImageView cfBindPhoneShowFgIcon;

  @NonNull
  public final AppCompatTextView cfBindPhoneShowFgPhone;

  @NonNull
  public final View cfBindPhoneShowFgSplit;

  private FragmentCfBindPhoneShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfBindPhoneShowFgChange,
      @NonNull AppCompatImageView cfBindPhoneShowFgIcon,
      @NonNull AppCompatTextView cfBindPhoneShowFgPhone, @NonNull View cfBindPhoneShowFgSplit) {
    this.rootView = rootView;
    this.cfBindPhoneShowFgChange = cfBindPhoneShowFgChange;
    this.cfBindPhoneShowFgIcon = cfBindPhoneShowFgIcon;
    this.cfBindPhoneShowFgPhone = cfBindPhoneShowFgPhone;
    this.cfBindPhoneShowFgSplit = cfBindPhoneShowFgSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfBindPhoneShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfBindPhoneShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned rather than the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cf_bind_phone_show, parent, false);
    // Requesting attachment with a null parent throws NullPointerException on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfBindPhoneShowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cfBindPhoneShowFgChange;
      // The generic lookup casts on assignment, so a view with this id but of the wrong type
      // throws ClassCastException rather than counting as missing.
      AppCompatTextView cfBindPhoneShowFgChange = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneShowFgChange == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneShowFgIcon;
      AppCompatImageView cfBindPhoneShowFgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneShowFgIcon == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneShowFgPhone;
      AppCompatTextView cfBindPhoneShowFgPhone = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneShowFgPhone == null) {
        break missingId;
      }

      id = R.id.cfBindPhoneShowFgSplit;
      View cfBindPhoneShowFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfBindPhoneShowFgSplit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new FragmentCfBindPhoneShowBinding((ConstraintLayout) rootView,
          cfBindPhoneShowFgChange, cfBindPhoneShowFgIcon, cfBindPhoneShowFgPhone,
          cfBindPhoneShowFgSplit);
    }
    // id still holds the failed lookup. For example, a missing phone text yields a message naming
    // cfBindPhoneShowFgPhone, and the split view after it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
