/*
 * Base for fragments whose layout and view ids are found by name through PelriTecResourceUtil.
 * onCreateView sets the order for subclasses: read the status bar height, cache the host activity,
 * and inflate the layout named by getLayoutName. It then calls initViews, initData2 and
 * initListeners in that order, so the views exist before data and listeners use them.
 */
package com.pelritec.sdk.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;

import notchtools.geek.com.notchtools.NotchTools;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    public FragmentActivity activity;
    /**
     * Set only when needsMainActivity returns true; the cast fails if the host is not a
     * PelriTecMainActivity.
     */
    public PelriTecMainActivity mainActivity;
    protected int statusBarHeight;

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewByName(String name) {
        // The name is trimmed before lookup. rootView must already be inflated, so this works from
        // initViews onward.
        return (T) rootView.findViewById(PelriTecResourceUtil.getId(activity, name.trim()));
    }

    protected final int getDrawableId(String name) {
        return PelriTecResourceUtil.getDrawable(activity, name);
    }

    protected final int getMenuId() {
        return PelriTecResourceUtil.getMenu(activity, "cx_spinner_phone_menu");
    }
    protected static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected final int getPhoneSpinnerId() {
        return PelriTecResourceUtil.getId(activity, "spinnerPhoneMenuPhone");
    }

    /**
     * A subclass hosted by another activity overrides this to return false and skip the cast.
     */
    protected boolean needsMainActivity() {
        return true;
    }

    protected abstract String getLayoutName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        statusBarHeight=NotchTools.getFullScreenTools().getStatusHeight(requireActivity().getWindow());
        activity = getActivity();
        if (needsMainActivity()) {
            mainActivity = (PelriTecMainActivity) activity;
        }
        int layoutId =PelriTecResourceUtil.getLayout(activity, getLayoutName().trim());
        rootView = inflater.inflate(layoutId, container, false);
        initViews();
        initData2();
        initListeners();
        return rootView;
    }

    protected abstract void initViews();

    protected void initData2() {

    }

    protected void initListeners() {

    }
}
