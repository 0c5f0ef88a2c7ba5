/*
 * Click handler on the update notice that reads updateUrl from the fragment's updateData and
 * starts the APK download through the SDK. If the link is empty, it shows a retry toast instead.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.weight.PelriTecToast;

final class UpdateDownloadClickListener implements View.OnClickListener {
    final PelriTecUpdateNoticeFragment fragment;

    UpdateDownloadClickListener(PelriTecUpdateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf turns the map value into text whatever its type, so the check below
        // always works on a String.
        String appUrl = String.valueOf(fragment.updateData.get("updateUrl"));
        if (PelriTecUtils.isNullOrEmpty(appUrl)) {
            PelriTecToast.showMessage(fragment.activity, "获取下载链接失败，请重试");
            return;
        }
        PelriTecGameSDK.getInstance().realDowloadApk(fragment.activity, appUrl);
    }
}
