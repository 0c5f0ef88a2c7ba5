/*
 * Keeps typed references to the nineteen child views of the fragment_cf_score_home layout, among
 * them an AppBarLayout with a Toolbar, a Banner, two RecyclerViews and a SmartRefreshLayout.
 * inflate builds the tree and passes its root to bind. bind looks up each id in turn and calls the
 * private constructor only when all nineteen are found, passing them along with the root
 * ConstraintLayout. A missing id aborts with an exception naming it, so a returned binding never
 * holds a null view. The fields are final, so each binding serves exactly one inflated tree, and a
 * new tree needs a new bind call.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.sdk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * 积分商城首页
 *
 */
public final class FragmentCfScoreHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout as passed to bind and cast there; it is not among the nineteen
     * views looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final, assigned once in the constructor, and non-null, because
     * bind throws before construction when any of their ids is absent.
     */
    @NonNull
    public final AppBarLayout cfScoreHomeFgAppBar;

    /**
     * Banner is the com.youth.banner class; the view declared under this id in the layout must be
     * of that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final Banner cfScoreHomeFgBanner;

    @NonNull
    public final ConstraintLayout cfScoreHomeFgBannerLayout;

    /**
     * One of two RecyclerViews in this binding, the other being cfScoreHomeFgMenuLayout; because
     * both share the type, swapping them in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView cfScoreHomeFgDataListView;

    @NonNull
    public final LinearLayoutCompat cfScoreHomeFgEverydaySign;

    @NonNull
    public final AppCompatImageView cfScoreHomeFgEverydaySignIcon;

    @NonNull
    public final LinearLayoutCompat cfScoreHomeFgExchangeMall;

    @NonNull
    public final LinearLayoutCompat cfScoreHomeFgExchangeRecord;

    @NonNull
    public final RecyclerView cfScoreHomeFgMenuLayout;

    @NonNull
    public final AppCompatTextView cfScoreHomeFgMyScoreLabel;

    @NonNull
    public final AppCompatTextView cfScoreHomeFgNoData;

    /**
     * SmartRefreshLayout is the com.scwang.smart.refresh.layout class; views nested inside it are
     * still found by bind, since the lookup searches every descendant of the root.
     */
    @NonNull
    public final SmartRefreshLayout cfScoreHomeFgRefreshLayout;

    @NonNull
    public final LinearLayoutCompat cfScoreHomeFgRule;

    @NonNull
    public final AppCompatTextView cfScoreHomeFgScore;

    @NonNull
    public final LinearLayoutCompat cfScoreHomeFgScoreDetail;

    @NonNull
    public final AppCompatImageView cfScoreHomeFgScoreIcon;

    @NonNull
    public final AppCompatTextView cfScoreHomeFgTitle;

    @NonNull
    public final AppCompatTextView cfScoreHomeFgTodayPoints;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must
     * declare the appcompat class, or a subclass of it, under this id.
     */
    @NonNull
    public final Toolbar cfScoreHomeFgToolbar;

    /**
     * Arguments are matched by position only, and several share a type: five AppCompatTextView,
     * five LinearLayoutCompat, two RecyclerView and two AppCompatImageView. A reordering in bind
     * would therefore compile yet wire the wrong views to these fields.
     */
    private FragmentCfScoreHomeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppBarLayout cfScoreHomeFgAppBar, @NonNull Banner cfScoreHomeFgBanner, @NonNull ConstraintLayout cfScoreHomeFgBannerLayout, @NonNull RecyclerView cfScoreHomeFgDataListView, @NonNull LinearLayoutCompat cfScoreHomeFgEverydaySign, @NonNull AppCompatImageView cfScoreHomeFgEverydaySignIcon, @NonNull LinearLayoutCompat cfScoreHomeFgExchangeMall, @NonNull LinearLayoutCompat cfScoreHomeFgExchangeRecord, @NonNull RecyclerView cfScoreHomeFgMenuLayout, @NonNull AppCompatTextView cfScoreHomeFgMyScoreLabel, @NonNull AppCompatTextView cfScoreHomeFgNoData, @NonNull SmartRefreshLayout cfScoreHomeFgRefreshLayout, @NonNull LinearLayoutCompat cfScoreHomeFgRule, @NonNull AppCompatTextView cfScoreHomeFgScore, @NonNull LinearLayoutCompat cfScoreHomeFgScoreDetail, @NonNull AppCompatImageView cfScoreHomeFgScoreIcon, @NonNull AppCompatTextView cfScoreHomeFgTitle, @NonNull AppCompatTextView cfScoreHomeFgTodayPoints, @NonNull Toolbar cfScoreHomeFgToolbar) {
        this.rootView = rootView;
        this.cfScoreHomeFgAppBar = cfScoreHomeFgAppBar;
        this.cfScoreHomeFgBanner = cfScoreHomeFgBanner;
        this.cfScoreHomeFgBannerLayout = cfScoreHomeFgBannerLayout;
        this.cfScoreHomeFgDataListView = cfScoreHomeFgDataListView;
        this.cfScoreHomeFgEverydaySign = cfScoreHomeFgEverydaySign;
        this.cfScoreHomeFgEverydaySignIcon = cfScoreHomeFgEverydaySignIcon;
        this.cfScoreHomeFgExchangeMall = cfScoreHomeFgExchangeMall;
        this.cfScoreHomeFgExchangeRecord = cfScoreHomeFgExchangeRecord;
        this.cfScoreHomeFgMenuLayout = cfScoreHomeFgMenuLayout;
        this.cfScoreHomeFgMyScoreLabel = cfScoreHomeFgMyScoreLabel;
        this.cfScoreHomeFgNoData = cfScoreHomeFgNoData;
        this.cfScoreHomeFgRefreshLayout = cfScoreHomeFgRefreshLayout;
        this.cfScoreHomeFgRule = cfScoreHomeFgRule;
        this.cfScoreHomeFgScore = cfScoreHomeFgScore;
        this.cfScoreHomeFgScoreDetail = cfScoreHomeFgScoreDetail;
        this.cfScoreHomeFgScoreIcon = cfScoreHomeFgScoreIcon;
        this.cfScoreHomeFgTitle = cfScoreHomeFgTitle;
        this.cfScoreHomeFgTodayPoints = cfScoreHomeFgTodayPoints;
        this.cfScoreHomeFgToolbar = cfScoreHomeFgToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; no view is re-inflated or looked up again.
        return rootView;
    }

    @NonNull
    public static FragmentCfScoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the root is inflated with no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCfScoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the inflated root and not the parent; when
        // a parent is given, it only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_cf_score_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing-view failure leaves the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCfScoreHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed check into one exit: control drops out of the
        // nested ifs to the break and on to the throw, with id holding the last id tried.
        missingId:
        {
            // Ids are tried in alphabetical order of their names, and the first one absent ends
            // the search; if cfScoreHomeFgBanner and cfScoreHomeFgToolbar were both missing, only
            // the Banner id would be reported.
            id = R.id.cfScoreHomeFgAppBar;
            // findChildViewById checks the children of rootView and their descendants, but not
            // rootView itself. It returns the view typed by this variable, so a view of another
            // class under this id throws ClassCastException.
            AppBarLayout cfScoreHomeFgAppBar = ViewBindings.findChildViewById(rootView, id);
            if (cfScoreHomeFgAppBar != null) {
                id = R.id.cfScoreHomeFgBanner;
                Banner cfScoreHomeFgBanner = ViewBindings.findChildViewById(rootView, id);
                if (cfScoreHomeFgBanner != null) {
                    id = R.id.cfScoreHomeFgBannerLayout;
                    ConstraintLayout cfScoreHomeFgBannerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (cfScoreHomeFgBannerLayout != null) {
                        id = R.id.cfScoreHomeFgDataListView;
                        RecyclerView cfScoreHomeFgDataListView = ViewBindings.findChildViewById(rootView, id);
                        if (cfScoreHomeFgDataListView != null) {
                            id = R.id.cfScoreHomeFgEverydaySign;
                            LinearLayoutCompat cfScoreHomeFgEverydaySign = ViewBindings.findChildViewById(rootView, id);
                            if (cfScoreHomeFgEverydaySign != null) {
                                id = R.id.cfScoreHomeFgEverydaySignIcon;
                                AppCompatImageView cfScoreHomeFgEverydaySignIcon = ViewBindings.findChildViewById(rootView, id);
                                if (cfScoreHomeFgEverydaySignIcon != null) {
                                    id = R.id.cfScoreHomeFgExchangeMall;
                                    LinearLayoutCompat cfScoreHomeFgExchangeMall = ViewBindings.findChildViewById(rootView, id);
                                    if (cfScoreHomeFgExchangeMall != null) {
                                        id = R.id.cfScoreHomeFgExchangeRecord;
                                        LinearLayoutCompat cfScoreHomeFgExchangeRecord = ViewBindings.findChildViewById(rootView, id);
                                        if (cfScoreHomeFgExchangeRecord != null) {
                                            id = R.id.cfScoreHomeFgMenuLayout;
                                            RecyclerView cfScoreHomeFgMenuLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (cfScoreHomeFgMenuLayout != null) {
                                                id = R.id.cfScoreHomeFgMyScoreLabel;
                                                AppCompatTextView cfScoreHomeFgMyScoreLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (cfScoreHomeFgMyScoreLabel != null) {
                                                    id = R.id.cfScoreHomeFgNoData;
                                                    AppCompatTextView cfScoreHomeFgNoData = ViewBindings.findChildViewById(rootView, id);
                                                    if (cfScoreHomeFgNoData != null) {
                                                        id = R.id.cfScoreHomeFgRefreshLayout;
                                                        SmartRefreshLayout cfScoreHomeFgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (cfScoreHomeFgRefreshLayout != null) {
                                                            id = R.id.cfScoreHomeFgRule;
                                                            LinearLayoutCompat cfScoreHomeFgRule = ViewBindings.findChildViewById(rootView, id);
                                                            if (cfScoreHomeFgRule != null) {
                                                                id = R.id.cfScoreHomeFgScore;
                                                                AppCompatTextView cfScoreHomeFgScore = ViewBindings.findChildViewById(rootView, id);
                                                                if (cfScoreHomeFgScore != null) {
                                                                    id = R.id.cfScoreHomeFgScoreDetail;
                                                                    LinearLayoutCompat cfScoreHomeFgScoreDetail = ViewBindings.findChildViewById(rootView, id);
                                                                    if (cfScoreHomeFgScoreDetail != null) {
                                                                        id = R.id.cfScoreHomeFgScoreIcon;
                                                                        AppCompatImageView cfScoreHomeFgScoreIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cfScoreHomeFgScoreIcon != null) {
                                                                            id = R.id.cfScoreHomeFgTitle;
                                                                            AppCompatTextView cfScoreHomeFgTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (cfScoreHomeFgTitle != null) {
                                                                                id = R.id.cfScoreHomeFgTodayPoints;
                                                                                AppCompatTextView cfScoreHomeFgTodayPoints = ViewBindings.findChildViewById(rootView, id);
                                                                                if (cfScoreHomeFgTodayPoints != null) {
                                                                                    id = R.id.cfScoreHomeFgToolbar;
                                                                                    // Last of the nineteen lookups; the binding is built
                                                                                    // only after this one also succeeds.
                                                                                    Toolbar cfScoreHomeFgToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (cfScoreHomeFgToolbar != null) {
                                                                                        // The cast needs the layout's root element to be a
                                                                                        // ConstraintLayout; any other root type throws
                                                                                        // ClassCastException here even though all nineteen
                                                                                        // views were found.
                                                                                        return new FragmentCfScoreHomeBinding((ConstraintLayout) rootView, cfScoreHomeFgAppBar, cfScoreHomeFgBanner, cfScoreHomeFgBannerLayout, cfScoreHomeFgDataListView, cfScoreHomeFgEverydaySign, cfScoreHomeFgEverydaySignIcon, cfScoreHomeFgExchangeMall, cfScoreHomeFgExchangeRecord, cfScoreHomeFgMenuLayout, cfScoreHomeFgMyScoreLabel, cfScoreHomeFgNoData, cfScoreHomeFgRefreshLayout, cfScoreHomeFgRule, cfScoreHomeFgScore, cfScoreHomeFgScoreDetail, cfScoreHomeFgScoreIcon, cfScoreHomeFgTitle, cfScoreHomeFgTodayPoints, cfScoreHomeFgToolbar);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check above failed; a successful run has already returned.
            break missingId;
        }
        // Example: with cfScoreHomeFgRule absent, the first twelve lookups succeed and id is left
        // at R.id.cfScoreHomeFgRule. The message then ends with a resource name of the form
        // package:id/cfScoreHomeFgRule.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
