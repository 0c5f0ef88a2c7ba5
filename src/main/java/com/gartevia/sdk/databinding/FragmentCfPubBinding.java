/*
 * Binds the fragment_cf_pub layout to typed, non-null references to its root ConstraintLayout and
 * ten child views, so callers reach those views through fields instead of repeated lookups.
 * Callers either pass a LayoutInflater to inflate, which builds the view tree and hands it to
 * bind, or pass an already built tree to bind directly. bind looks up each child ID in a fixed
 * order and builds an instance only once every lookup has succeeded; otherwise it throws, naming
 * the first ID it could not find. All fields are final, so a binding never changes which views it
 * points to.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.CFRecyclerView;

public final class FragmentCfPubBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the ConstraintLayout produced by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cfPubFgBindAccount;

  @NonNull
  public final LinearLayoutCompat cfPubFgBindAccountLayout;

  /**
   * Typed as CFRecyclerView rather than plain RecyclerView, unlike cfPubFgTypeMenu below, so bind
   * throws ClassCastException if the view carrying this ID is not a CFRecyclerView.
   */
  @NonNull
  public final CFRecyclerView cfPubFgDataListView;

  @NonNull
  public final LinearLayoutCompat cfPubFgNewPublish;

  @NonNull
  public final LinearLayoutCompat cfPubFgRoleLayout;

  @NonNull
  public final AppCompatTextView cfPubFgRoleName;

  @NonNull
  public final AppCompatTextView cfPubFgTitle;

  @NonNull
  public final ConstraintLayout cfPubFgTitleLayout;

  @NonNull
  public final LinearLayoutCompat cfPubFgTypeLayout;

  @NonNull
  public final RecyclerView cfPubFgTypeMenu;

  private FragmentCfPubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cfPubFgBindAccount,
      @NonNull LinearLayoutCompat cfPubFgBindAccountLayout,
      @NonNull CFRecyclerView cfPubFgDataListView,
      @NonNull LinearLayoutCompat cfPubFgNewPublish,
      @NonNull LinearLayoutCompat cfPubFgRoleLayout,
      @NonNull AppCompatTextView cfPubFgRoleName, @NonNull AppCompatTextView cfPubFgTitle,
      @NonNull ConstraintLayout cfPubFgTitleLayout,
      @NonNull LinearLayoutCompat cfPubFgTypeLayout, @NonNull RecyclerView cfPubFgTypeMenu) {
    this.rootView = rootView;
    this.cfPubFgBindAccount = cfPubFgBindAccount;
    this.cfPubFgBindAccountLayout = cfPubFgBindAccountLayout;
    this.cfPubFgDataListView = cfPubFgDataListView;
    this.cfPubFgNewPublish = cfPubFgNewPublish;
    this.cfPubFgRoleLayout = cfPubFgRoleLayout;
    this.cfPubFgRoleName = cfPubFgRoleName;
    this.cfPubFgTitle = cfPubFgTitle;
    this.cfPubFgTitleLayout = cfPubFgTitleLayout;
    this.cfPubFgTypeLayout = cfPubFgTypeLayout;
    this.cfPubFgTypeMenu = cfPubFgTypeMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; attaching is
    // left to addView below, which keeps the returned view the layout's own root for bind rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_cf_pub, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfPubBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block the
    // message below names exactly the view that was absent.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; only a run in which
    // all ten lookups return non-null reaches the return. Example: if cfPubFgDataListView is
    // absent, the third lookup returns null, id still holds R.id.cfPubFgDataListView, and control
    // jumps to the throw with that ID.
    missingId: {
      id = R.id.cfPubFgBindAccount;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // has it; the result type comes from the local variable it is assigned to.
      AppCompatTextView cfPubFgBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgBindAccount == null) {
        break missingId;
      }

      id = R.id.cfPubFgBindAccountLayout;
      LinearLayoutCompat cfPubFgBindAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgBindAccountLayout == null) {
        break missingId;
      }

      id = R.id.cfPubFgDataListView;
      CFRecyclerView cfPubFgDataListView = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgDataListView == null) {
        break missingId;
      }

      id = R.id.cfPubFgNewPublish;
      LinearLayoutCompat cfPubFgNewPublish = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgNewPublish == null) {
        break missingId;
      }

      id = R.id.cfPubFgRoleLayout;
      LinearLayoutCompat cfPubFgRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgRoleLayout == null) {
        break missingId;
      }

      id = R.id.cfPubFgRoleName;
      AppCompatTextView cfPubFgRoleName = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgRoleName == null) {
        break missingId;
      }

      id = R.id.cfPubFgTitle;
      AppCompatTextView cfPubFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgTitle == null) {
        break missingId;
      }

      id = R.id.cfPubFgTitleLayout;
      ConstraintLayout cfPubFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgTitleLayout == null) {
        break missingId;
      }

      id = R.id.cfPubFgTypeLayout;
      LinearLayoutCompat cfPubFgTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgTypeLayout == null) {
        break missingId;
      }

      id = R.id.cfPubFgTypeMenu;
      RecyclerView cfPubFgTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (cfPubFgTypeMenu == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; a root of another class
      // throws ClassCastException here, even after all lookups succeeded.
      return new FragmentCfPubBinding((ConstraintLayout) rootView, cfPubFgBindAccount,
          cfPubFgBindAccountLayout, cfPubFgDataListView, cfPubFgNewPublish, cfPubFgRoleLayout,
          cfPubFgRoleName, cfPubFgTitle, cfPubFgTitleLayout, cfPubFgTypeLayout, cfPubFgTypeMenu);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message; it
    // is reached only after a break, when id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
