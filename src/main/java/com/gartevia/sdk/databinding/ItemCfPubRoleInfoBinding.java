/*
 * Binds the item_cf_pub_role_info layout: inflate turns the layout resource into views, and bind
 * looks up thirteen child views by id and keeps them in public final fields beside the
 * ConstraintLayout root. The fields cover four nested ConstraintLayouts, three
 * LinearLayoutCompats, two plain Views, three text views and one image view, so callers reach
 * inner layouts as well as leaf views. Lookups stop at the first absent id, which is reported in a
 * NullPointerException.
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
 * Because the constructor is private, instances come only from bind, so a caller never holds a
 * binding with a field that points at nothing.
 */
@SuppressWarnings("all")
public final class ItemCfPubRoleInfoBinding implements ViewBinding
{
	@NonNull
    private final ConstraintLayout rootView;
    
	@NonNull
    public final AppCompatImageView cfPubRoleInfoItemCheckIcon;
    
	/**
	 * A ConstraintLayout below the root, separate from rootView; bind requires it like any leaf
	 * view, so removing it from the layout breaks binding.
	 */
	@NonNull
    public final ConstraintLayout cfPubRoleInfoItemContainer;
    
	@NonNull
    public final AppCompatTextView cfPubRoleInfoItemLevel;
    
	@NonNull
    public final ConstraintLayout cfPubRoleInfoItemLevelLayout;
    
	@NonNull
    public final LinearLayoutCompat cfPubRoleInfoItemLevelTitleLayout;
    
	/**
	 * Typed as plain View, so any view class may carry this id; this and the next lookup are the
	 * only ones in bind that cannot fail with a ClassCastException.
	 */
	@NonNull
    public final View cfPubRoleInfoItemLine1;
    
	@NonNull
    public final View cfPubRoleInfoItemLine2;
    
	@NonNull
    public final AppCompatTextView cfPubRoleInfoItemName;
    
	@NonNull
    public final ConstraintLayout cfPubRoleInfoItemNameLayout;
    
	@NonNull
    public final LinearLayoutCompat cfPubRoleInfoItemNameTitleLayout;
    
	@NonNull
    public final ConstraintLayout cfPubRoleInfoItemServerLayout;
    
	@NonNull
    public final AppCompatTextView cfPubRoleInfoItemServerName;
    
	@NonNull
    public final LinearLayoutCompat cfPubRoleInfoItemServerTitleLayout;
    
    /**
     * Stores each reference as given; the non-null guarantee comes from bind, its only caller.
     */
    private ItemCfPubRoleInfoBinding(
			@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cfPubRoleInfoItemCheckIcon, 
			@NonNull ConstraintLayout cfPubRoleInfoItemContainer, @NonNull AppCompatTextView cfPubRoleInfoItemLevel, 
			@NonNull ConstraintLayout cfPubRoleInfoItemLevelLayout, @NonNull LinearLayoutCompat cfPubRoleInfoItemLevelTitleLayout, 
			@NonNull View cfPubRoleInfoItemLine1, @NonNull View cfPubRoleInfoItemLine2, 
			@NonNull AppCompatTextView cfPubRoleInfoItemName, @NonNull ConstraintLayout cfPubRoleInfoItemNameLayout, 
			@NonNull LinearLayoutCompat cfPubRoleInfoItemNameTitleLayout, @NonNull ConstraintLayout cfPubRoleInfoItemServerLayout, 
			@NonNull AppCompatTextView cfPubRoleInfoItemServerName, @NonNull LinearLayoutCompat cfPubRoleInfoItemServerTitleLayout
	) 
	{
        this.rootView = rootView;
        this.cfPubRoleInfoItemCheckIcon = cfPubRoleInfoItemCheckIcon;
        this.cfPubRoleInfoItemContainer = cfPubRoleInfoItemContainer;
        this.cfPubRoleInfoItemLevel = cfPubRoleInfoItemLevel;
        this.cfPubRoleInfoItemLevelLayout = cfPubRoleInfoItemLevelLayout;
        this.cfPubRoleInfoItemLevelTitleLayout = cfPubRoleInfoItemLevelTitleLayout;
        this.cfPubRoleInfoItemLine1 = cfPubRoleInfoItemLine1;
        this.cfPubRoleInfoItemLine2 = cfPubRoleInfoItemLine2;
        this.cfPubRoleInfoItemName = cfPubRoleInfoItemName;
        this.cfPubRoleInfoItemNameLayout = cfPubRoleInfoItemNameLayout;
        this.cfPubRoleInfoItemNameTitleLayout = cfPubRoleInfoItemNameTitleLayout;
        this.cfPubRoleInfoItemServerLayout = cfPubRoleInfoItemServerLayout;
        this.cfPubRoleInfoItemServerName = cfPubRoleInfoItemServerName;
        this.cfPubRoleInfoItemServerTitleLayout = cfPubRoleInfoItemServerTitleLayout;
    }

    @Override
	@NonNull
    public ConstraintLayout getRoot() 
	{
        return rootView;
    }

    @NonNull
    public static ItemCfPubRoleInfoBinding inflate(@NonNull LayoutInflater inflater) 
	{
        // No parent means the root element's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCfPubRoleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
	{
        // The parent, when given, only supplies the layout params type; attaching is decided
        // separately by the flag below.
        View root = inflater.inflate(R.layout.item_cf_pub_role_info, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) 
		{
            parent.addView(root);
        }
        // The root is attached before bind runs, so a missing-view failure leaves it added to
        // parent.
        return bind(root);
    }

    /**
     * Resolves the thirteen ids in declaration order and constructs the binding only after all of
     * them resolve to views of the declared types; a wrong type throws ClassCastException at the
     * assignment.
     */
    @NonNull
    public static ItemCfPubRoleInfoBinding bind(@NonNull View rootView) 
	{
        int id;
        // A break from this block keeps id at the lookup that failed, so the message after the
        // block names that view.
        missingId:
        {
			// id must be set before each lookup; otherwise a failure would be reported under the
			// id of the view before it.
			id = R.id.cfPubRoleInfoItemCheckIcon;
            AppCompatImageView cfPubRoleInfoItemCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemCheckIcon == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemContainer;
            ConstraintLayout cfPubRoleInfoItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemContainer == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemLevel;
            AppCompatTextView cfPubRoleInfoItemLevel = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemLevel == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemLevelLayout;
            ConstraintLayout cfPubRoleInfoItemLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemLevelLayout == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemLevelTitleLayout;
            LinearLayoutCompat cfPubRoleInfoItemLevelTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemLevelTitleLayout == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemLine1;
            View cfPubRoleInfoItemLine1 = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemLine1 == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemLine2;
            View cfPubRoleInfoItemLine2 = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemLine2 == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemName;
            AppCompatTextView cfPubRoleInfoItemName = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemName == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemNameLayout;
            ConstraintLayout cfPubRoleInfoItemNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemNameLayout == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemNameTitleLayout;
            LinearLayoutCompat cfPubRoleInfoItemNameTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemNameTitleLayout == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemServerLayout;
            ConstraintLayout cfPubRoleInfoItemServerLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemServerLayout == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemServerName;
            AppCompatTextView cfPubRoleInfoItemServerName = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemServerName == null) 
			{
                break missingId;
            }
            id = R.id.cfPubRoleInfoItemServerTitleLayout;
            LinearLayoutCompat cfPubRoleInfoItemServerTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfPubRoleInfoItemServerTitleLayout == null) 
			{
                break missingId;
            }

            // Requires the inflated root itself to be a ConstraintLayout, or a ClassCastException
            // is thrown here.
            return new ItemCfPubRoleInfoBinding((ConstraintLayout) rootView, cfPubRoleInfoItemCheckIcon,
                    cfPubRoleInfoItemContainer, cfPubRoleInfoItemLevel, cfPubRoleInfoItemLevelLayout,
                    cfPubRoleInfoItemLevelTitleLayout, cfPubRoleInfoItemLine1, cfPubRoleInfoItemLine2,
                    cfPubRoleInfoItemName, cfPubRoleInfoItemNameLayout, cfPubRoleInfoItemNameTitleLayout,
                    cfPubRoleInfoItemServerLayout, cfPubRoleInfoItemServerName, cfPubRoleInfoItemServerTitleLayout);
        }
        // If the check icon, container and level text resolve but cfPubRoleInfoItemLevelLayout
        // does not, id still holds that layout's id, and the message ends with its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
