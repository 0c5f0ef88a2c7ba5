/*
 * Binds the seven views of the fragment_cf_group_chat layout into final public fields, among them
 * the chat record list, its swipe refresh wrapper and the custom input keyboard. inflate builds
 * the view tree and hands it to bind. bind looks up each id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. The private
 * constructor sets every field once, and bind calls it only after all its null checks pass, so no
 * field is ever null and callers can read them without checks.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.chat.ChatInputKeyboard;

public final class FragmentCfGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cfGroupChatFgAttachView;

  @NonNull
  public final RecyclerView cfGroupChatFgChatRecordView;

  /**
   * bind assigns whatever view carries this id to a ChatInputKeyboard variable, so a view of
   * another type under this id fails with a ClassCastException during bind.
   */
  @NonNull
  public final ChatInputKeyboard cfGroupChatFgInputKeyboard;

  @NonNull
  public final SwipeRefreshLayout cfGroupChatFgRefreshView;

  @NonNull
  public final AppCompatImageView cfGroupChatFgSwitchIcon;

  @NonNull
  public final AppCompatTextView cfGroupChatFgTitle;

  @NonNull
  public final LinearLayoutCompat cfGroupChatFgTitleLayout;

  private FragmentCfGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cfGroupChatFgAttachView,
      @NonNull RecyclerView cfGroupChatFgChatRecordView,
      @NonNull ChatInputKeyboard cfGroupChatFgInputKeyboard,
      @NonNull SwipeRefreshLayout cfGroupChatFgRefreshView,
      @NonNull AppCompatImageView cfGroupChatFgSwitchIcon,
      @NonNull AppCompatTextView cfGroupChatFgTitle,
      @NonNull LinearLayoutCompat cfGroupChatFgTitleLayout) {
    this.rootView = rootView;
    this.cfGroupChatFgAttachView = cfGroupChatFgAttachView;
    this.cfGroupChatFgChatRecordView = cfGroupChatFgChatRecordView;
    this.cfGroupChatFgInputKeyboard = cfGroupChatFgInputKeyboard;
    this.cfGroupChatFgRefreshView = cfGroupChatFgRefreshView;
    this.cfGroupChatFgSwitchIcon = cfGroupChatFgSwitchIcon;
    this.cfGroupChatFgTitle = cfGroupChatFgTitle;
    this.cfGroupChatFgTitleLayout = cfGroupChatFgTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the inflater ignores the root's layout_
   * attributes and leaves the view detached for the caller to place.
   */
  @NonNull
  public static FragmentCfGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cf_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView. The checks
   * run in field declaration order, so if both the record view and the title were absent, the
   * exception would name cfGroupChatFgChatRecordView, because it is tried first.
   */
  @NonNull
  public static FragmentCfGroupChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cfGroupChatFgAttachView;
      FrameLayout cfGroupChatFgAttachView = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgAttachView == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgChatRecordView;
      RecyclerView cfGroupChatFgChatRecordView = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgChatRecordView == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgInputKeyboard;
      ChatInputKeyboard cfGroupChatFgInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgInputKeyboard == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgRefreshView;
      SwipeRefreshLayout cfGroupChatFgRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgRefreshView == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgSwitchIcon;
      AppCompatImageView cfGroupChatFgSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgSwitchIcon == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgTitle;
      AppCompatTextView cfGroupChatFgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgTitle == null) {
        break missingId;
      }

      id = R.id.cfGroupChatFgTitleLayout;
      LinearLayoutCompat cfGroupChatFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfGroupChatFgTitleLayout == null) {
        break missingId;
      }

      return new FragmentCfGroupChatBinding((ConstraintLayout) rootView,
          cfGroupChatFgAttachView, cfGroupChatFgChatRecordView, cfGroupChatFgInputKeyboard,
          cfGroupChatFgRefreshView, cfGroupChatFgSwitchIcon, cfGroupChatFgTitle,
          cfGroupChatFgTitleLayout);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
