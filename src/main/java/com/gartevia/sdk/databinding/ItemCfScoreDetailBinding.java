/*
 * Binds the item_cf_score_detail layout, whose ConstraintLayout root must contain four text views
 * and one plain View under the ids checked in bind. inflate builds the view tree, optionally adds
 * it to a parent, then hands the root to bind. bind resolves the ids in a fixed order and stores
 * the results in public final fields; the first missing id ends binding with a
 * NullPointerException.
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
public final class ItemCfScoreDetailBinding implements ViewBinding
{
	@NonNull
    private final ConstraintLayout rootView;
    
	@NonNull
    public final AppCompatTextView scoreDetailItemDatetime;
    
	/**
	 * Plain View, so unlike the text fields, no type check can fail for this lookup.
	 */
	@NonNull
    public final View scoreDetailItemLine;
    
	@NonNull
    public final AppCompatTextView scoreDetailItemProductName;
    
	@NonNull
    public final AppCompatTextView scoreDetailItemScore;
    
	@NonNull
    public final AppCompatTextView scoreDetailItemType;
    
    /**
     * Only assigns fields; it is reached solely from bind, once all five lookups have succeeded.
     */
    private ItemCfScoreDetailBinding(
			@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView scoreDetailItemDatetime, 
			@NonNull View scoreDetailItemLine, @NonNull AppCompatTextView scoreDetailItemProductName, 
			@NonNull AppCompatTextView scoreDetailItemScore, @NonNull AppCompatTextView scoreDetailItemType
	) 
	{
        this.rootView = rootView;
        this.scoreDetailItemDatetime = scoreDetailItemDatetime;
        this.scoreDetailItemLine = scoreDetailItemLine;
        this.scoreDetailItemProductName = scoreDetailItemProductName;
        this.scoreDetailItemScore = scoreDetailItemScore;
        this.scoreDetailItemType = scoreDetailItemType;
    }

    @Override
	@NonNull
    public ConstraintLayout getRoot() 
	{
        return rootView;
    }

    @NonNull
    public static ItemCfScoreDetailBinding inflate(@NonNull LayoutInflater inflater) 
	{
        // Inflates without a parent, so the root element's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCfScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
	{
        View root = inflater.inflate(R.layout.item_cf_score_detail, parent, false);
        // Attaching requires a non-null parent, or addView throws a NullPointerException; bind
        // below then runs on a root that is already attached.
        if (attachToParent) 
		{
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCfScoreDetailBinding bind(@NonNull View rootView) 
	{
        int id;
        // The labelled block exits on the first null with id still holding that lookup: if the
        // datetime view is found but scoreDetailItemLine is not, the message names
        // scoreDetailItemLine and the later ids are never checked.
        missingId:
        {
			id = R.id.scoreDetailItemDatetime;
            AppCompatTextView scoreDetailItemDatetime = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailItemDatetime == null) 
			{
                break missingId;
            }
            id = R.id.scoreDetailItemLine;
            View scoreDetailItemLine = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailItemLine == null) 
			{
                break missingId;
            }
            id = R.id.scoreDetailItemProductName;
            AppCompatTextView scoreDetailItemProductName = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailItemProductName == null) 
			{
                break missingId;
            }
            id = R.id.scoreDetailItemScore;
            AppCompatTextView scoreDetailItemScore = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailItemScore == null) 
			{
                break missingId;
            }
            id = R.id.scoreDetailItemType;
            AppCompatTextView scoreDetailItemType = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetailItemType == null) 
			{
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
            // even though every child was found.
            return new ItemCfScoreDetailBinding((ConstraintLayout) rootView, scoreDetailItemDatetime,
                    scoreDetailItemLine, scoreDetailItemProductName, scoreDetailItemScore, scoreDetailItemType);
        }
        // getResourceName turns the int id into its package:type/entry name, so the exception text
        // shows the view name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
