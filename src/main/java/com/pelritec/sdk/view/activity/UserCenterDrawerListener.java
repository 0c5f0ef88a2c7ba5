/*
 * Drawer listener for the user center that finishes the activity whenever a drawer finishes
 * closing. Opening, sliding and state changes are left without action.
 */
package com.pelritec.sdk.view.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

final class UserCenterDrawerListener implements DrawerLayout.DrawerListener {
    final PelriTecUserCenterActivity userCenter;

    UserCenterDrawerListener(PelriTecUserCenterActivity userCenter) {
        this.userCenter = userCenter;
    }

    /**
     * Runs once the close completes, whichever of the drawers closed.
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
        userCenter.finish();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
