/*
 * Binds the view tree of R.layout.fragment_cf_center_container to a holder that exposes
 * twenty-seven descendant views as typed final fields plus the ConstraintLayout root. The inflate
 * overloads create the tree and forward it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks the ids up one after another in a fixed order, stops at the first
 * one that is absent and reports it by resource name in a NullPointerException. Only when every
 * lookup succeeds does it call the private constructor, which copies the references into fields
 * that never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

/**
 * Fields fall into groups sharing a name stem: Account and Welfare each have a ConstraintLayout
 * container, an inner LinearLayoutCompat, an icon, a text and a plain View named Dot; Pub has the
 * same minus the Dot; GroupChat, Score and Service are LinearLayoutCompat containers each with an
 * icon and a text; Close, Content, HostTable and Split stand alone.
 */
public final class FragmentCfCenterContainerBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cfCenterContainerFgAccount;

  /**
   * Declared as plain View, so the layout may use any View subclass under this id without breaking
   * the assignment in bind; the same holds for Close, Split and WelfareDot.
   */
  @NonNull
  public final View cfCenterContainerFgAccountDot;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgAccountIcon;

  /**
   * Typed LinearLayoutCompat, so the element with this id must be that class or a subclass;
   * otherwise the generic lookup in bind fails with ClassCastException at assignment.
   */
  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgAccountInnerLayout;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgAccountText;

  @NonNull
  public final View cfCenterContainerFgClose;

  @NonNull
  public final ConstraintLayout cfCenterContainerFgContent;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgGroupChat;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgGroupChatIcon;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgGroupChatText;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgHostTable;

  @NonNull
  public final ConstraintLayout cfCenterContainerFgPub;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgPubIcon;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgPubInnerLayout;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgPubText;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgScore;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgScoreIcon;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgScoreText;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgService;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgServiceIcon;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgServiceText;

  @NonNull
  public final View cfCenterContainerFgSplit;

  @NonNull
  public final ConstraintLayout cfCenterContainerFgWelfare;

  @NonNull
  public final View cfCenterContainerFgWelfareDot;

  @NonNull
  public final AppCompatImageView cfCenterContainerFgWelfareIcon;

  @NonNull
  public final LinearLayoutCompat cfCenterContainerFgWelfareInnerLayout;

  @NonNull
  public final AppCompatTextView cfCenterContainerFgWelfareText;

  /**
   * Arguments are positional and several share a type, six AppCompatImageView and six
   * AppCompatTextView among them, so swapping two of them here or in the call from bind would
   * still compile and silently bind the wrong views.
   */
  private FragmentCfCenterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cfCenterContainerFgAccount,
      @NonNull View cfCenterContainerFgAccountDot,
      @NonNull AppCompatImageView cfCenterContainerFgAccountIcon,
      @NonNull LinearLayoutCompat cfCenterContainerFgAccountInnerLayout,
      @NonNull AppCompatTextView cfCenterContainerFgAccountText,
      @NonNull View cfCenterContainerFgClose, @NonNull ConstraintLayout cfCenterContainerFgContent,
      @NonNull LinearLayoutCompat cfCenterContainerFgGroupChat,
      @NonNull AppCompatImageView cfCenterContainerFgGroupChatIcon,
      @NonNull AppCompatTextView cfCenterContainerFgGroupChatText,
      @NonNull LinearLayoutCompat cfCenterContainerFgHostTable,
      @NonNull ConstraintLayout cfCenterContainerFgPub,
      @NonNull AppCompatImageView cfCenterContainerFgPubIcon,
      @NonNull LinearLayoutCompat cfCenterContainerFgPubInnerLayout,
      @NonNull AppCompatTextView cfCenterContainerFgPubText,
      @NonNull LinearLayoutCompat cfCenterContainerFgScore,
      @NonNull AppCompatImageView cfCenterContainerFgScoreIcon,
      @NonNull AppCompatTextView cfCenterContainerFgScoreText,
      @NonNull LinearLayoutCompat cfCenterContainerFgService,
      @NonNull AppCompatImageView cfCenterContainerFgServiceIcon,
      @NonNull AppCompatTextView cfCenterContainerFgServiceText,
      @NonNull View cfCenterContainerFgSplit,
      @NonNull ConstraintLayout cfCenterContainerFgWelfare,
      @NonNull View cfCenterContainerFgWelfareDot,
      @NonNull AppCompatImageView cfCenterContainerFgWelfareIcon,
      @NonNull LinearLayoutCompat cfCenterContainerFgWelfareInnerLayout,
      @NonNull AppCompatTextView cfCenterContainerFgWelfareText) {
    // Plain reference copies; the binding does not manage these views, so their lifetime follows
    // the tree under rootView.
    this.rootView = rootView;
    this.cfCenterContainerFgAccount = cfCenterContainerFgAccount;
    this.cfCenterContainerFgAccountDot = cfCenterContainerFgAccountDot;
    this.cfCenterContainerFgAccountIcon = cfCenterContainerFgAccountIcon;
    this.cfCenterContainerFgAccountInnerLayout = cfCenterContainerFgAccountInnerLayout;
    this.cfCenterContainerFgAccountText = cfCenterContainerFgAccountText;
    this.cfCenterContainerFgClose = cfCenterContainerFgClose;
    this.cfCenterContainerFgContent = cfCenterContainerFgContent;
    this.cfCenterContainerFgGroupChat = cfCenterContainerFgGroupChat;
    this.cfCenterContainerFgGroupChatIcon = cfCenterContainerFgGroupChatIcon;
    this.cfCenterContainerFgGroupChatText = cfCenterContainerFgGroupChatText;
    this.cfCenterContainerFgHostTable = cfCenterContainerFgHostTable;
    this.cfCenterContainerFgPub = cfCenterContainerFgPub;
    this.cfCenterContainerFgPubIcon = cfCenterContainerFgPubIcon;
    this.cfCenterContainerFgPubInnerLayout = cfCenterContainerFgPubInnerLayout;
    this.cfCenterContainerFgPubText = cfCenterContainerFgPubText;
    this.cfCenterContainerFgScore = cfCenterContainerFgScore;
    this.cfCenterContainerFgScoreIcon = cfCenterContainerFgScoreIcon;
    this.cfCenterContainerFgScoreText = cfCenterContainerFgScoreText;
    this.cfCenterContainerFgService = cfCenterContainerFgService;
    this.cfCenterContainerFgServiceIcon = cfCenterContainerFgServiceIcon;
    this.cfCenterContainerFgServiceText = cfCenterContainerFgServiceText;
    this.cfCenterContainerFgSplit = cfCenterContainerFgSplit;
    this.cfCenterContainerFgWelfare = cfCenterContainerFgWelfare;
    this.cfCenterContainerFgWelfareDot = cfCenterContainerFgWelfareDot;
    this.cfCenterContainerFgWelfareIcon = cfCenterContainerFgWelfareIcon;
    this.cfCenterContainerFgWelfareInnerLayout = cfCenterContainerFgWelfareInnerLayout;
    this.cfCenterContainerFgWelfareText = cfCenterContainerFgWelfareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, narrowing the View return type declared by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static FragmentCfCenterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, leaving the root detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfCenterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, which bind
    // needs; passing parent still lets its layout params be generated for that root.
    View root = inflater.inflate(R.layout.fragment_cf_center_container, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation and requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfCenterContainerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up and outlives the labeled block, so the error path
    // below can name it.
    int id;
    missingId: {
      id = R.id.cfCenterContainerFgAccount;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself, and takes the first match in findViewById order if an id occurs
      // more than once.
      ConstraintLayout cfCenterContainerFgAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgAccount == null) {
        // Breaking here skips every later lookup; with both this view and
        // cfCenterContainerFgWelfareText missing, for example, only this id is reported.
        break missingId;
      }

      id = R.id.cfCenterContainerFgAccountDot;
      View cfCenterContainerFgAccountDot = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgAccountDot == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgAccountIcon;
      AppCompatImageView cfCenterContainerFgAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgAccountIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgAccountInnerLayout;
      LinearLayoutCompat cfCenterContainerFgAccountInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgAccountInnerLayout == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgAccountText;
      AppCompatTextView cfCenterContainerFgAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgAccountText == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgClose;
      View cfCenterContainerFgClose = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgClose == null) {
        break missingId;
      }

      // Content is required like every other id, so a layout variant without it cannot be bound
      // even if all the other views are present.
      id = R.id.cfCenterContainerFgContent;
      ConstraintLayout cfCenterContainerFgContent = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgContent == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgGroupChat;
      LinearLayoutCompat cfCenterContainerFgGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgGroupChat == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgGroupChatIcon;
      AppCompatImageView cfCenterContainerFgGroupChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgGroupChatIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgGroupChatText;
      AppCompatTextView cfCenterContainerFgGroupChatText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgGroupChatText == null) {
        break missingId;
      }

      // HostTable has no icon or text of its own in this binding; any children it holds are
      // reached only through this container.
      id = R.id.cfCenterContainerFgHostTable;
      LinearLayoutCompat cfCenterContainerFgHostTable = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgHostTable == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgPub;
      ConstraintLayout cfCenterContainerFgPub = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgPub == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgPubIcon;
      AppCompatImageView cfCenterContainerFgPubIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgPubIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgPubInnerLayout;
      LinearLayoutCompat cfCenterContainerFgPubInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgPubInnerLayout == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgPubText;
      AppCompatTextView cfCenterContainerFgPubText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgPubText == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgScore;
      LinearLayoutCompat cfCenterContainerFgScore = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgScore == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgScoreIcon;
      AppCompatImageView cfCenterContainerFgScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgScoreIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgScoreText;
      AppCompatTextView cfCenterContainerFgScoreText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgScoreText == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgService;
      LinearLayoutCompat cfCenterContainerFgService = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgService == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgServiceIcon;
      AppCompatImageView cfCenterContainerFgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgServiceIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgServiceText;
      AppCompatTextView cfCenterContainerFgServiceText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgServiceText == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgSplit;
      View cfCenterContainerFgSplit = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgSplit == null) {
        break missingId;
      }

      // The Welfare lookups come last, so a layout lacking the whole Welfare group passes
      // twenty-two successful lookups before cfCenterContainerFgWelfare is reported.
      id = R.id.cfCenterContainerFgWelfare;
      ConstraintLayout cfCenterContainerFgWelfare = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgWelfare == null) {
        break missingId;
      }

      // WelfareDot is found by searching the whole tree under rootView, so it need not sit inside
      // the Welfare container to be bound.
      id = R.id.cfCenterContainerFgWelfareDot;
      View cfCenterContainerFgWelfareDot = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgWelfareDot == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgWelfareIcon;
      AppCompatImageView cfCenterContainerFgWelfareIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgWelfareIcon == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgWelfareInnerLayout;
      LinearLayoutCompat cfCenterContainerFgWelfareInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgWelfareInnerLayout == null) {
        break missingId;
      }

      id = R.id.cfCenterContainerFgWelfareText;
      AppCompatTextView cfCenterContainerFgWelfareText = ViewBindings.findChildViewById(rootView, id);
      if (cfCenterContainerFgWelfareText == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; rootView must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new FragmentCfCenterContainerBinding((ConstraintLayout) rootView,
          cfCenterContainerFgAccount, cfCenterContainerFgAccountDot, cfCenterContainerFgAccountIcon,
          cfCenterContainerFgAccountInnerLayout, cfCenterContainerFgAccountText,
          cfCenterContainerFgClose, cfCenterContainerFgContent, cfCenterContainerFgGroupChat,
          cfCenterContainerFgGroupChatIcon, cfCenterContainerFgGroupChatText,
          cfCenterContainerFgHostTable, cfCenterContainerFgPub, cfCenterContainerFgPubIcon,
          cfCenterContainerFgPubInnerLayout, cfCenterContainerFgPubText, cfCenterContainerFgScore,
          cfCenterContainerFgScoreIcon, cfCenterContainerFgScoreText, cfCenterContainerFgService,
          cfCenterContainerFgServiceIcon, cfCenterContainerFgServiceText, cfCenterContainerFgSplit,
          cfCenterContainerFgWelfare, cfCenterContainerFgWelfareDot, cfCenterContainerFgWelfareIcon,
          cfCenterContainerFgWelfareInnerLayout, cfCenterContainerFgWelfareText);
    }
    // The numeric id is turned into its full resource name, in the form package:type/entry, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads
    // either get a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
