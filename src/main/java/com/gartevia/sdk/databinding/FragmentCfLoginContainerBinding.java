/*
 * Resolves the eight child views of fragment_cf_login_container and keeps them in final fields:
 * two AppCompatTextView labels, two ConstraintLayout sections, two plain View elements, a
 * LinearLayoutCompat and a FrameLayout. Both inflate overloads lead into bind, and bind also works
 * on a view tree inflated elsewhere. It checks every id before constructing the object, so a
 * half-bound instance never exists. A missing view ends binding with a NullPointerException that
 * names its resource.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

public final class FragmentCfLoginContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfLoginContainerFgCode;

  @NonNull
  public final ConstraintLayout cfLoginContainerFgCodeLogin;

  /**
   * This field is typed as plain View, so the layout may use any widget under this id, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View cfLoginContainerFgCodeTab;

  @NonNull
  public final LinearLayoutCompat cfLoginContainerFgMethodLayout;

  @NonNull
  public final AppCompatTextView cfLoginContainerFgPwd;

  @NonNull
  public final ConstraintLayout cfLoginContainerFgPwdLogin;

  @NonNull
  public final View cfLoginContainerFgPwdTab;

  @NonNull
  public final FrameLayout cfLoginContainerHostFragment;

  /**
   * The constructor is private so that instances come only from bind, which has already confirmed
   * that every argument was found. Its parameter order matches the lookup order in bind.
   */
  private FragmentCfLoginContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfLoginContainerFgCode,
      @NonNull ConstraintLayout cfLoginContainerFgCodeLogin,
      @NonNull View cfLoginContainerFgCodeTab,
      @NonNull LinearLayoutCompat cfLoginContainerFgMethodLayout,
      @NonNull AppCompatTextView cfLoginContainerFgPwd,
      @NonNull ConstraintLayout cfLoginContainerFgPwdLogin, @NonNull View cfLoginContainerFgPwdTab,
      @NonNull FrameLayout cfLoginContainerHostFragment) {
    this.rootView = rootView;
    this.cfLoginContainerFgCode = cfLoginContainerFgCode;
    this.cfLoginContainerFgCodeLogin = cfLoginContainerFgCodeLogin;
    this.cfLoginContainerFgCodeTab = cfLoginContainerFgCodeTab;
    this.cfLoginContainerFgMethodLayout = cfLoginContainerFgMethodLayout;
    this.cfLoginContainerFgPwd = cfLoginContainerFgPwd;
    this.cfLoginContainerFgPwdLogin = cfLoginContainerFgPwdLogin;
    this.cfLoginContainerFgPwdTab = cfLoginContainerFgPwdTab;
    this.cfLoginContainerHostFragment = cfLoginContainerHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and the view is attached below, so the value returned is the
    // inflated layout itself. With true the inflater would return the parent instead, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_cf_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose every id is present except cfLoginContainerFgPwdTab. The first six lookups succeed and
   * the seventh returns null, so the break skips the constructor and the message reports
   * cfLoginContainerFgPwdTab.
   */
  @NonNull
  public static FragmentCfLoginContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfLoginContainerFgCode;
      AppCompatTextView cfLoginContainerFgCode = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgCode == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgCodeLogin;
      ConstraintLayout cfLoginContainerFgCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgCodeLogin == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgCodeTab;
      View cfLoginContainerFgCodeTab = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgCodeTab == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgMethodLayout;
      LinearLayoutCompat cfLoginContainerFgMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgMethodLayout == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgPwd;
      AppCompatTextView cfLoginContainerFgPwd = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgPwd == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgPwdLogin;
      ConstraintLayout cfLoginContainerFgPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgPwdLogin == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerFgPwdTab;
      View cfLoginContainerFgPwdTab = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerFgPwdTab == null) {
        break missingId;
      }

      id = R.id.cfLoginContainerHostFragment;
      FrameLayout cfLoginContainerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cfLoginContainerHostFragment == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a wrong root type shows up as a
      // ClassCastException only when the layout is otherwise complete.
      return new FragmentCfLoginContainerBinding((ConstraintLayout) rootView,
          cfLoginContainerFgCode, cfLoginContainerFgCodeLogin, cfLoginContainerFgCodeTab,
          cfLoginContainerFgMethodLayout, cfLoginContainerFgPwd, cfLoginContainerFgPwdLogin,
          cfLoginContainerFgPwdTab, cfLoginContainerHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
