/*
 * Click handler on the update notice that opens the SDK chat through openZcChat, using the
 * fragment's activity.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;

import com.pelritec.sdk.PelriTecGameSDK;

final class ServiceChatClickListener implements View.OnClickListener {
    final PelriTecUpdateNoticeFragment fragment;

    ServiceChatClickListener(PelriTecUpdateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PelriTecGameSDK.getInstance().openZcChat(fragment.activity);
    }
}
