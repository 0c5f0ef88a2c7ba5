/*
 * Keeps typed references to the ten child views of the fragment_cf_score_product layout: a
 * NestedScrollView, image and text views, a button, a plain View and a title ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind looks up each id in turn and
 * constructs the binding only when all ten are present; otherwise it throws with the missing id's
 * name. Fields are final and set once, so each binding stays tied to the tree it was built from.
 */
package com.gartevia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;

/**
 * 商品详情
 *
 */
public final class FragmentCfScoreProductBinding implements ViewBinding {
    /**
     * Root as given to bind and cast there to ConstraintLayout; it is a different view from
     * cfScoreProductFgTitleLayout, which bind finds among the descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView cfScoreProductFgContent;

    @NonNull
    public final AppCompatTextView cfScoreProductFgDesc;

    /**
     * The only AppCompatButton here; its view in the layout must be that class or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatButton cfScoreProductFgExchange;

    @NonNull
    public final AppCompatImageView cfScoreProductFgImg;

    /**
     * Typed as plain View, so any view class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View cfScoreProductFgLine;

    @NonNull
    public final AppCompatTextView cfScoreProductFgName;

    @NonNull
    public final AppCompatImageView cfScoreProductFgReturn;

    @NonNull
    public final AppCompatTextView cfScoreProductFgScore;

    @NonNull
    public final AppCompatTextView cfScoreProductFgTitle;

    @NonNull
    public final ConstraintLayout cfScoreProductFgTitleLayout;

    /**
     * Arguments are matched by position only, and four AppCompatTextView and two
     * AppCompatImageView parameters share types. A reordered call would compile but bind the wrong
     * views.
     */
    private FragmentCfScoreProductBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull NestedScrollView cfScoreProductFgContent, @NonNull AppCompatTextView cfScoreProductFgDesc, @NonNull AppCompatButton cfScoreProductFgExchange, @NonNull AppCompatImageView cfScoreProductFgImg, @NonNull View cfScoreProductFgLine, @NonNull AppCompatTextView cfScoreProductFgName, @NonNull AppCompatImageView cfScoreProductFgReturn, @NonNull AppCompatTextView cfScoreProductFgScore, @NonNull AppCompatTextView cfScoreProductFgTitle, @NonNull ConstraintLayout cfScoreProductFgTitleLayout) {
        this.rootView = rootView;
        this.cfScoreProductFgContent = cfScoreProductFgContent;
        this.cfScoreProductFgDesc = cfScoreProductFgDesc;
        this.cfScoreProductFgExchange = cfScoreProductFgExchange;
        this.cfScoreProductFgImg = cfScoreProductFgImg;
        this.cfScoreProductFgLine = cfScoreProductFgLine;
        this.cfScoreProductFgName = cfScoreProductFgName;
        this.cfScoreProductFgReturn = cfScoreProductFgReturn;
        this.cfScoreProductFgScore = cfScoreProductFgScore;
        this.cfScoreProductFgTitle = cfScoreProductFgTitle;
        this.cfScoreProductFgTitleLayout = cfScoreProductFgTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCfScoreProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCfScoreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the root itself for bind; attaching, when
        // asked for, is done by the next statements.
        View root = inflater.inflate(R.layout.fragment_cf_score_product, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException; the root is added before bind, so a bind failure leaves it
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCfScoreProductBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check drops out of the nested ifs to the break, with id still set to the id
        // just tried, which the throw reports.
        missingId:
        {
            id = R.id.cfScoreProductFgContent;
            // Lookups run in alphabetical order of id names and stop at the first miss, so only
            // one absent id is reported per call; the search covers descendants of rootView, not
            // rootView itself.
            NestedScrollView cfScoreProductFgContent = ViewBindings.findChildViewById(rootView, id);
            if (cfScoreProductFgContent != null) {
                id = R.id.cfScoreProductFgDesc;
                AppCompatTextView cfScoreProductFgDesc = ViewBindings.findChildViewById(rootView, id);
                if (cfScoreProductFgDesc != null) {
                    id = R.id.cfScoreProductFgExchange;
                    AppCompatButton cfScoreProductFgExchange = ViewBindings.findChildViewById(rootView, id);
                    if (cfScoreProductFgExchange != null) {
                        id = R.id.cfScoreProductFgImg;
                        AppCompatImageView cfScoreProductFgImg = ViewBindings.findChildViewById(rootView, id);
                        if (cfScoreProductFgImg != null) {
                            id = R.id.cfScoreProductFgLine;
                            View cfScoreProductFgLine = ViewBindings.findChildViewById(rootView, id);
                            if (cfScoreProductFgLine != null) {
                                id = R.id.cfScoreProductFgName;
                                AppCompatTextView cfScoreProductFgName = ViewBindings.findChildViewById(rootView, id);
                                if (cfScoreProductFgName != null) {
                                    id = R.id.cfScoreProductFgReturn;
                                    AppCompatImageView cfScoreProductFgReturn = ViewBindings.findChildViewById(rootView, id);
                                    if (cfScoreProductFgReturn != null) {
                                        id = R.id.cfScoreProductFgScore;
                                        AppCompatTextView cfScoreProductFgScore = ViewBindings.findChildViewById(rootView, id);
                                        if (cfScoreProductFgScore != null) {
                                            id = R.id.cfScoreProductFgTitle;
                                            AppCompatTextView cfScoreProductFgTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (cfScoreProductFgTitle != null) {
                                                id = R.id.cfScoreProductFgTitleLayout;
                                                ConstraintLayout cfScoreProductFgTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (cfScoreProductFgTitleLayout != null) {
                                                    // The cast requires the layout's root element to be
                                                    // a ConstraintLayout; any other root type throws
                                                    // ClassCastException even with all ten views found.
                                                    return new FragmentCfScoreProductBinding((ConstraintLayout) rootView, cfScoreProductFgContent, cfScoreProductFgDesc, cfScoreProductFgExchange, cfScoreProductFgImg, cfScoreProductFgLine, cfScoreProductFgName, cfScoreProductFgReturn, cfScoreProductFgScore, cfScoreProductFgTitle, cfScoreProductFgTitleLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if cfScoreProductFgExchange is absent, the first two lookups succeed and id
        // stays R.id.cfScoreProductFgExchange. The message then ends with
        // package:id/cfScoreProductFgExchange.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
