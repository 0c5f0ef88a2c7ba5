/*
 * Binds the item_cf_pub_type layout, a ConstraintLayout root with two required children: a plain
 * View and a text view. inflate builds the views and passes the root to bind, which looks up both
 * ids and throws, naming the first one it cannot find.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

@SuppressWarnings("all")
public final class ItemCfPubTypeBinding implements ViewBinding
{
	@NonNull
    private final ConstraintLayout rootView;
    
	/**
	 * Plain View type, so any view class with this id is accepted.
	 */
	@NonNull
    public final View cfPubTypeItemLine;
    
	@NonNull
    public final AppCompatTextView cfPubTypeItemName;
    
    private ItemCfPubTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View cfPubTypeItemLine, @NonNull AppCompatTextView cfPubTypeItemName) 
	{
        this.rootView = rootView;
        this.cfPubTypeItemLine = cfPubTypeItemLine;
        this.cfPubTypeItemName = cfPubTypeItemName;
    }

    @Override
	@NonNull
    public ConstraintLayout getRoot() 
	{
        return rootView;
    }

    @NonNull
    public static ItemCfPubTypeBinding inflate(@NonNull LayoutInflater inflater) 
	{
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCfPubTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
	{
        // The parent only supplies layout params here; it is attached below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_cf_pub_type, parent, false);
        if (attachToParent) 
		{
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCfPubTypeBinding bind(@NonNull View rootView) 
	{
        int id;
        // A break leaves id at the failed lookup: with the line view present and the name view
        // missing, the message names cfPubTypeItemName.
        missingId:
        {
			id = R.id.cfPubTypeItemLine;
            View cfPubTypeItemLine = ViewBindings.findChildViewById(rootView, id);
            if (cfPubTypeItemLine == null) 
			{
                break missingId;
            }
            id = R.id.cfPubTypeItemName;
            AppCompatTextView cfPubTypeItemName = ViewBindings.findChildViewById(rootView, id);
            if (cfPubTypeItemName == null) 
			{
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemCfPubTypeBinding((ConstraintLayout) rootView, cfPubTypeItemLine, cfPubTypeItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
