/*
 * Binds the views of the fragment_cf_tel_login layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up six required children by id and
 * hands them, with the root, to the private constructor. Any failed lookup stops construction with
 * an exception, so a returned binding always has every field set and callers can use the fields
 * without further findViewById calls.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfTelLoginBinding implements ViewBinding {
  /**
   * The root element that bind casts to ConstraintLayout; it is kept private and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfTelLoginFgCheckBox;

  @NonNull
  public final AppCompatTextView cfTelLoginFgLabel;

  @NonNull
  public final AppCompatButton cfTelLoginFgLogin;

  @NonNull
  public final AppCompatTextView cfTelLoginFgOtherLogin;

  @NonNull
  public final AppCompatTextView cfTelLoginFgPrivate;

  @NonNull
  public final AppCompatTextView cfTelLoginFgTel;

  /**
   * Private, so an instance can only come from bind, which checks each view for null before
   * calling here.
   */
  private FragmentCfTelLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfTelLoginFgCheckBox,
      @NonNull AppCompatTextView cfTelLoginFgLabel, @NonNull AppCompatButton cfTelLoginFgLogin,
      @NonNull AppCompatTextView cfTelLoginFgOtherLogin,
      @NonNull AppCompatTextView cfTelLoginFgPrivate, @NonNull AppCompatTextView cfTelLoginFgTel) {
    this.rootView = rootView;
    this.cfTelLoginFgCheckBox = cfTelLoginFgCheckBox;
    this.cfTelLoginFgLabel = cfTelLoginFgLabel;
    this.cfTelLoginFgLogin = cfTelLoginFgLogin;
    this.cfTelLoginFgOtherLogin = cfTelLoginFgOtherLogin;
    this.cfTelLoginFgPrivate = cfTelLoginFgPrivate;
    this.cfTelLoginFgTel = cfTelLoginFgTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfTelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfTelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the inflated view, and bind needs the layout's own root. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cf_tel_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfTelLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cfTelLoginFgCheckBox;
      AppCompatImageView cfTelLoginFgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgCheckBox == null) {
        break missingId;
      }

      id = R.id.cfTelLoginFgLabel;
      AppCompatTextView cfTelLoginFgLabel = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgLabel == null) {
        break missingId;
      }

      id = R.id.cfTelLoginFgLogin;
      AppCompatButton cfTelLoginFgLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgLogin == null) {
        break missingId;
      }

      id = R.id.cfTelLoginFgOtherLogin;
      AppCompatTextView cfTelLoginFgOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgOtherLogin == null) {
        break missingId;
      }

      id = R.id.cfTelLoginFgPrivate;
      AppCompatTextView cfTelLoginFgPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgPrivate == null) {
        break missingId;
      }

      id = R.id.cfTelLoginFgTel;
      AppCompatTextView cfTelLoginFgTel = ViewBindings.findChildViewById(rootView, id);
      if (cfTelLoginFgTel == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. It runs only after all
      // six lookups succeed, so a wrong root type surfaces as a ClassCastException rather than the
      // missing-view message.
      return new FragmentCfTelLoginBinding((ConstraintLayout) rootView, cfTelLoginFgCheckBox,
          cfTelLoginFgLabel, cfTelLoginFgLogin, cfTelLoginFgOtherLogin, cfTelLoginFgPrivate,
          cfTelLoginFgTel);
    }
    // Reached only through a break, so id holds the first lookup that failed. getResourceName
    // turns it into a package:type/entry string; for example, if the label is absent, the message
    // ends in id/cfTelLoginFgLabel, and any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
