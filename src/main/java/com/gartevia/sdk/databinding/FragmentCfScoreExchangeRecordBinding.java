/*
 * Keeps typed references to the views of the fragment_cf_score_exchange_record layout, so callers
 * can use them without doing their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds five child views by id and hands them, with the root, to the
 * private constructor. If any id is absent, bind throws instead of returning a partial binding, so
 * every field of a returned instance is non-null and tied to the tree it was built from.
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

/**
 * 兑换记录
 *
 */
public final class FragmentCfScoreExchangeRecordBinding implements ViewBinding {
    /**
     * The view given to bind, cast there to ConstraintLayout; getRoot returns it, and bind never
     * looks it up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cfScoreExchangeRecordFgLine;

    @NonNull
    public final RecyclerView cfScoreExchangeRecordFgRecordListView;

    @NonNull
    public final AppCompatImageView cfScoreExchangeRecordFgReturn;

    @NonNull
    public final AppCompatTextView cfScoreExchangeRecordFgTitle;

    @NonNull
    public final ConstraintLayout cfScoreExchangeRecordFgTitleLayout;

    /**
     * Private, so instances come only from bind, which reaches this call only after all five
     * lookups have succeeded.
     */
    private FragmentCfScoreExchangeRecordBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull View cfScoreExchangeRecordFgLine, @NonNull RecyclerView cfScoreExchangeRecordFgRecordListView, @NonNull AppCompatImageView cfScoreExchangeRecordFgReturn, @NonNull AppCompatTextView cfScoreExchangeRecordFgTitle, @NonNull ConstraintLayout cfScoreExchangeRecordFgTitleLayout) {
        this.rootView = rootView;
        this.cfScoreExchangeRecordFgLine = cfScoreExchangeRecordFgLine;
        this.cfScoreExchangeRecordFgRecordListView = cfScoreExchangeRecordFgRecordListView;
        this.cfScoreExchangeRecordFgReturn = cfScoreExchangeRecordFgReturn;
        this.cfScoreExchangeRecordFgTitle = cfScoreExchangeRecordFgTitle;
        this.cfScoreExchangeRecordFgTitleLayout = cfScoreExchangeRecordFgTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCfScoreExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; callers that need them
        // use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCfScoreExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: the parent then only supplies layout
        // params, and inflate returns the inflated root itself rather than the parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.fragment_cf_score_exchange_record, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCfScoreExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check drops out of the nested ifs to the break, leaving id set to the
        // id just tried, which the throw below reports.
        missingId:
        {
            id = R.id.cfScoreExchangeRecordFgLine;
            // findChildViewById searches the descendants of rootView but not rootView itself; the
            // result is typed by the variable, so a view of another class under this id fails with
            // ClassCastException.
            View cfScoreExchangeRecordFgLine = ViewBindings.findChildViewById(rootView, id);
            if (cfScoreExchangeRecordFgLine != null) {
                id = R.id.cfScoreExchangeRecordFgRecordListView;
                RecyclerView cfScoreExchangeRecordFgRecordListView = ViewBindings.findChildViewById(rootView, id);
                if (cfScoreExchangeRecordFgRecordListView != null) {
                    id = R.id.cfScoreExchangeRecordFgReturn;
                    AppCompatImageView cfScoreExchangeRecordFgReturn = ViewBindings.findChildViewById(rootView, id);
                    if (cfScoreExchangeRecordFgReturn != null) {
                        id = R.id.cfScoreExchangeRecordFgTitle;
                        AppCompatTextView cfScoreExchangeRecordFgTitle = ViewBindings.findChildViewById(rootView, id);
                        if (cfScoreExchangeRecordFgTitle != null) {
                            id = R.id.cfScoreExchangeRecordFgTitleLayout;
                            ConstraintLayout cfScoreExchangeRecordFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
                            if (cfScoreExchangeRecordFgTitleLayout != null) {
                                return new FragmentCfScoreExchangeRecordBinding((ConstraintLayout) rootView, cfScoreExchangeRecordFgLine, cfScoreExchangeRecordFgRecordListView, cfScoreExchangeRecordFgReturn, cfScoreExchangeRecordFgTitle, cfScoreExchangeRecordFgTitleLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the title view is missing, id still equals
        // R.id.cfScoreExchangeRecordFgTitle, and the message ends with its resource name in the
        // form package:id/cfScoreExchangeRecordFgTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
