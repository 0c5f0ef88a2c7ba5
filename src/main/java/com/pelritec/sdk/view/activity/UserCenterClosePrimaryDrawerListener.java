/*
 * Click handler that closes the user-center drawer holding leftRootLayout. When
 * UserCenterDrawerListener is attached to that drawerLayout, the close then finishes the activity.
 */
package com.pelritec.sdk.view.activity;

import android.view.View;

final class UserCenterClosePrimaryDrawerListener implements View.OnClickListener {
    final PelriTecUserCenterActivity userCenter;

    UserCenterClosePrimaryDrawerListener(PelriTecUserCenterActivity userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void onClick(View view) {
        userCenter.drawerLayout.closeDrawer(userCenter.leftRootLayout);
    }
}
