/*
 * Click handler that closes the user-center drawer holding rightRootLayout. When
 * UserCenterDrawerListener is attached to that drawerLayout, the close then finishes the activity.
 */
package com.pelritec.sdk.view.activity;

import android.view.View;

final class UserCenterCloseSecondaryDrawerListener implements View.OnClickListener {
    final PelriTecUserCenterActivity userCenter;

    UserCenterCloseSecondaryDrawerListener(PelriTecUserCenterActivity userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void onClick(View view) {
        userCenter.drawerLayout.closeDrawer(userCenter.rightRootLayout);
    }
}
