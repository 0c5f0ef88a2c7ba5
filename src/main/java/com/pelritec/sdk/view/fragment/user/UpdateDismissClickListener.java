/*
 * Click handler that closes the update notice fragment by calling its dismiss.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;

final class UpdateDismissClickListener implements View.OnClickListener {
    final PelriTecUpdateNoticeFragment fragment;

    UpdateDismissClickListener(PelriTecUpdateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
