/*
 * Wraps the item_cf_pub_article_user layout. The inflate methods turn it into a view tree, then
 * bind finds fourteen child views by id and stores them in public final fields beside the
 * ConstraintLayout root. Callers either inflate through this class or pass an already inflated
 * root to bind, and then reach the views through the fields with no further lookups. Nothing here
 * sets text, images or list contents; the class only finds views, and any absent id stops binding
 * with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.gartevia.sdk.weight.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field of a
 * returned binding refers to a view that bind actually found.
 */
@SuppressWarnings("all")
public final class ItemCfPubArticleUserBinding implements ViewBinding
{
	/**
	 * The root handed to bind, kept after its cast to ConstraintLayout and exposed only through
	 * getRoot.
	 */
	@NonNull
    private final ConstraintLayout rootView;
    
	/**
	 * A list nested inside the item; bind only finds it, so the caller must set its adapter and
	 * layout manager.
	 */
	@NonNull
    public final RecyclerView pubArticleUserItemAdaptivePictureView;
    
	/**
	 * Declared with the SDK's own CircleImageView type, so the view at this id must be that class
	 * or a subclass, or bind fails with a ClassCastException.
	 */
	@NonNull
    public final CircleImageView pubArticleUserItemAvatar;
    
	@NonNull
    public final AppCompatImageView pubArticleUserItemBrowseIcon;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemBrowseNum;
    
	@NonNull
    public final AppCompatImageView pubArticleUserItemCommentIcon;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemCommentNum;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemContent;
    
	@NonNull
    public final AppCompatImageView pubArticleUserItemLikeIcon;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemLikeNum;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemTime;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemTitle;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemUserName;
    
	@NonNull
    public final AppCompatImageView pubArticleUserItemVipLevelTag;
    
	@NonNull
    public final AppCompatTextView pubArticleUserItemVipLevelText;
    
    /**
     * Only stores the references; it needs no null checks because bind calls it after every lookup
     * has succeeded.
     */
    private ItemCfPubArticleUserBinding(
			@NonNull ConstraintLayout rootView, @NonNull RecyclerView pubArticleUserItemAdaptivePictureView, 
			@NonNull CircleImageView pubArticleUserItemAvatar, @NonNull AppCompatImageView pubArticleUserItemBrowseIcon, 
			@NonNull AppCompatTextView pubArticleUserItemBrowseNum, @NonNull AppCompatImageView pubArticleUserItemCommentIcon, 
			@NonNull AppCompatTextView pubArticleUserItemCommentNum, @NonNull AppCompatTextView pubArticleUserItemContent, 
			@NonNull AppCompatImageView pubArticleUserItemLikeIcon, @NonNull AppCompatTextView pubArticleUserItemLikeNum, 
			@NonNull AppCompatTextView pubArticleUserItemTime, @NonNull AppCompatTextView pubArticleUserItemTitle, 
			@NonNull AppCompatTextView pubArticleUserItemUserName, @NonNull AppCompatImageView pubArticleUserItemVipLevelTag, 
			@NonNull AppCompatTextView pubArticleUserItemVipLevelText
	) 
	{
        this.rootView = rootView;
        this.pubArticleUserItemAdaptivePictureView = pubArticleUserItemAdaptivePictureView;
        this.pubArticleUserItemAvatar = pubArticleUserItemAvatar;
        this.pubArticleUserItemBrowseIcon = pubArticleUserItemBrowseIcon;
        this.pubArticleUserItemBrowseNum = pubArticleUserItemBrowseNum;
        this.pubArticleUserItemCommentIcon = pubArticleUserItemCommentIcon;
        this.pubArticleUserItemCommentNum = pubArticleUserItemCommentNum;
        this.pubArticleUserItemContent = pubArticleUserItemContent;
        this.pubArticleUserItemLikeIcon = pubArticleUserItemLikeIcon;
        this.pubArticleUserItemLikeNum = pubArticleUserItemLikeNum;
        this.pubArticleUserItemTime = pubArticleUserItemTime;
        this.pubArticleUserItemTitle = pubArticleUserItemTitle;
        this.pubArticleUserItemUserName = pubArticleUserItemUserName;
        this.pubArticleUserItemVipLevelTag = pubArticleUserItemVipLevelTag;
        this.pubArticleUserItemVipLevelText = pubArticleUserItemVipLevelText;
    }

    @Override
	@NonNull
    public ConstraintLayout getRoot() 
	{
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the layout's root element have nothing to build
     * layout params from and are not applied; use the three-argument form when the target
     * container is known.
     */
    @NonNull
    public static ItemCfPubArticleUserBinding inflate(@NonNull LayoutInflater inflater) 
	{
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCfPubArticleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
	{
        // attachToRoot is false even when parent is given: the parent still shapes the root's
        // layout params, and attaching happens below only if asked.
        View root = inflater.inflate(R.layout.item_cf_pub_article_user, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException; item views
        // for a RecyclerView adapter need false, since the RecyclerView adds them itself.
        if (attachToParent) 
		{
            parent.addView(root);
        }
        // bind runs after addView, so when it throws for a missing view, the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order and stops at the first one findChildViewById cannot resolve,
     * so it never returns a partly filled binding. Each result is assigned to its declared type,
     * so a view of another class throws ClassCastException instead of being bound.
     */
    @NonNull
    public static ItemCfPubArticleUserBinding bind(@NonNull View rootView) 
	{
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the id just
        // tried, which the code after the block reports; the label and the later String share the
        // name legally because labels have their own namespace.
        missingId:
        {
			// Each id is written before its lookup so the error path can name it; without one of
			// these assignments, a failure would report the previous view's id.
			id = R.id.pubArticleUserItemAdaptivePictureView;
            RecyclerView pubArticleUserItemAdaptivePictureView = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemAdaptivePictureView == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemAvatar;
            CircleImageView pubArticleUserItemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemAvatar == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemBrowseIcon;
            AppCompatImageView pubArticleUserItemBrowseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemBrowseIcon == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemBrowseNum;
            AppCompatTextView pubArticleUserItemBrowseNum = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemBrowseNum == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemCommentIcon;
            AppCompatImageView pubArticleUserItemCommentIcon = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemCommentIcon == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemCommentNum;
            AppCompatTextView pubArticleUserItemCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemCommentNum == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemContent;
            AppCompatTextView pubArticleUserItemContent = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemContent == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemLikeIcon;
            AppCompatImageView pubArticleUserItemLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemLikeIcon == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemLikeNum;
            AppCompatTextView pubArticleUserItemLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemLikeNum == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemTime;
            AppCompatTextView pubArticleUserItemTime = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemTime == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemTitle;
            AppCompatTextView pubArticleUserItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemTitle == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemUserName;
            AppCompatTextView pubArticleUserItemUserName = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemUserName == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemVipLevelTag;
            AppCompatImageView pubArticleUserItemVipLevelTag = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemVipLevelTag == null) 
			{
                break missingId;
            }
            id = R.id.pubArticleUserItemVipLevelText;
            AppCompatTextView pubArticleUserItemVipLevelText = ViewBindings.findChildViewById(rootView, id);
            if (pubArticleUserItemVipLevelText == null) 
			{
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ItemCfPubArticleUserBinding((ConstraintLayout) rootView, pubArticleUserItemAdaptivePictureView,
                    pubArticleUserItemAvatar, pubArticleUserItemBrowseIcon, pubArticleUserItemBrowseNum,
                    pubArticleUserItemCommentIcon, pubArticleUserItemCommentNum, pubArticleUserItemContent,
                    pubArticleUserItemLikeIcon, pubArticleUserItemLikeNum, pubArticleUserItemTime,
                    pubArticleUserItemTitle, pubArticleUserItemUserName, pubArticleUserItemVipLevelTag,
                    pubArticleUserItemVipLevelText);
        }
        // Reached only through a break. If the picture view and avatar are found but the browse
        // icon is not, id holds R.id.pubArticleUserItemBrowseIcon, and getResourceName turns it
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
