/*
 * Wraps the inflated weight_cf_chat_input_keyboard layout, resolving its root and twelve child
 * views by id into final fields so callers read them directly instead of searching the tree.
 * Callers get an instance through inflate, which inflates the layout and hands the root to bind,
 * or through bind alone when the view tree already exists. bind looks up each required id in a
 * fixed order and stops at the first one not found, throwing with that id's resource name. The
 * root must be a ConstraintLayout because bind casts it before building the binding, and no field
 * changes after construction.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.chat.ChatAtEditText;
import com.gartevia.sdk.weight.chat.ChatMoreView;
import com.gartevia.sdk.weight.chat.HoldClickSpeakView;
import com.vanniktech.emoji.EmojiView;

public final class WeightCfChatInputKeyboardBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cfChatKeyboardWeighEmoji;

  @NonNull
  public final ChatAtEditText cfChatKeyboardWeighInput;

  @NonNull
  public final LinearLayoutCompat cfChatKeyboardWeighInputLayout;

  @NonNull
  public final AppCompatImageView cfChatKeyboardWeighKeyboard;

  @NonNull
  public final CardView cfChatKeyboardWeighMore;

  @NonNull
  public final AppCompatTextView cfChatKeyboardWeighSend;

  @NonNull
  public final HoldClickSpeakView cfChatKeyboardWeighSpeakView;

  @NonNull
  public final ConstraintLayout cfChatKeyboardWeightBottomArea;

  @NonNull
  public final EmojiView cfChatKeyboardWeightEmojiView;

  @NonNull
  public final ChatMoreView cfChatKeyboardWeightOptionView;

  @NonNull
  public final LinearLayoutCompat cfChatKeyboardWeightTopArea;

  @NonNull
  public final AppCompatImageView cfChatKeyboardWeightVoice;

  /**
   * Private, so instances come only from bind, which supplies every argument after all twelve
   * lookups have returned non-null; the constructor only stores them.
   */
  private WeightCfChatInputKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cfChatKeyboardWeighEmoji,
      @NonNull ChatAtEditText cfChatKeyboardWeighInput,
      @NonNull LinearLayoutCompat cfChatKeyboardWeighInputLayout,
      @NonNull AppCompatImageView cfChatKeyboardWeighKeyboard,
      @NonNull CardView cfChatKeyboardWeighMore, @NonNull AppCompatTextView cfChatKeyboardWeighSend,
      @NonNull HoldClickSpeakView cfChatKeyboardWeighSpeakView,
      @NonNull ConstraintLayout cfChatKeyboardWeightBottomArea,
      @NonNull EmojiView cfChatKeyboardWeightEmojiView,
      @NonNull ChatMoreView cfChatKeyboardWeightOptionView,
      @NonNull LinearLayoutCompat cfChatKeyboardWeightTopArea,
      @NonNull AppCompatImageView cfChatKeyboardWeightVoice) {
    this.rootView = rootView;
    this.cfChatKeyboardWeighEmoji = cfChatKeyboardWeighEmoji;
    this.cfChatKeyboardWeighInput = cfChatKeyboardWeighInput;
    this.cfChatKeyboardWeighInputLayout = cfChatKeyboardWeighInputLayout;
    this.cfChatKeyboardWeighKeyboard = cfChatKeyboardWeighKeyboard;
    this.cfChatKeyboardWeighMore = cfChatKeyboardWeighMore;
    this.cfChatKeyboardWeighSend = cfChatKeyboardWeighSend;
    this.cfChatKeyboardWeighSpeakView = cfChatKeyboardWeighSpeakView;
    this.cfChatKeyboardWeightBottomArea = cfChatKeyboardWeightBottomArea;
    this.cfChatKeyboardWeightEmojiView = cfChatKeyboardWeightEmojiView;
    this.cfChatKeyboardWeightOptionView = cfChatKeyboardWeightOptionView;
    this.cfChatKeyboardWeightTopArea = cfChatKeyboardWeightTopArea;
    this.cfChatKeyboardWeightVoice = cfChatKeyboardWeightVoice;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which matches because bind cast the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater has no container to derive the root's
   * layout params from; the caller adds the returned root wherever it belongs.
   */
  @NonNull
  public static WeightCfChatInputKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCfChatInputKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // it while leaving the actual attach to the step below; the returned View is therefore the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.weight_cf_chat_input_keyboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly;
    // attaching happens before bind, so if bind then throws, the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCfChatInputKeyboardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id.
    int id;
    // id always holds the last id looked up, so after a break it names exactly the missing view;
    // for example, if both cfChatKeyboardWeighEmoji and cfChatKeyboardWeightVoice are absent, the
    // first lookup fails and the error reports cfChatKeyboardWeighEmoji, never the voice view.
    missingId: {
      id = R.id.cfChatKeyboardWeighEmoji;
      AppCompatImageView cfChatKeyboardWeighEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighEmoji == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighInput;
      ChatAtEditText cfChatKeyboardWeighInput = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighInput == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighInputLayout;
      LinearLayoutCompat cfChatKeyboardWeighInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighInputLayout == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighKeyboard;
      AppCompatImageView cfChatKeyboardWeighKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighKeyboard == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighMore;
      CardView cfChatKeyboardWeighMore = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighMore == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighSend;
      AppCompatTextView cfChatKeyboardWeighSend = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighSend == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeighSpeakView;
      HoldClickSpeakView cfChatKeyboardWeighSpeakView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeighSpeakView == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeightBottomArea;
      ConstraintLayout cfChatKeyboardWeightBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeightBottomArea == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeightEmojiView;
      EmojiView cfChatKeyboardWeightEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeightEmojiView == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeightOptionView;
      ChatMoreView cfChatKeyboardWeightOptionView = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeightOptionView == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeightTopArea;
      LinearLayoutCompat cfChatKeyboardWeightTopArea = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeightTopArea == null) {
        break missingId;
      }

      id = R.id.cfChatKeyboardWeightVoice;
      AppCompatImageView cfChatKeyboardWeightVoice = ViewBindings.findChildViewById(rootView, id);
      if (cfChatKeyboardWeightVoice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast still throws
      // ClassCastException if the root is some other kind of view, even though every child was
      // found.
      return new WeightCfChatInputKeyboardBinding((ConstraintLayout) rootView,
          cfChatKeyboardWeighEmoji, cfChatKeyboardWeighInput, cfChatKeyboardWeighInputLayout,
          cfChatKeyboardWeighKeyboard, cfChatKeyboardWeighMore, cfChatKeyboardWeighSend,
          cfChatKeyboardWeighSpeakView, cfChatKeyboardWeightBottomArea,
          cfChatKeyboardWeightEmojiView, cfChatKeyboardWeightOptionView,
          cfChatKeyboardWeightTopArea, cfChatKeyboardWeightVoice);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string for the
    // message, and the failure is thrown as a NullPointerException instead of returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
