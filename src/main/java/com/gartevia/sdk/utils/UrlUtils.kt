/*
 * Opens links in an external viewer and builds the invite share URL from the current game config.
 */
package com.gartevia.sdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gartevia.sdk.config.SdkRuntimeParams

object UrlUtils {

    fun openWebPage(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            // Failures, such as no app handling the Uri, are caught and only logged.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 拼接分享URL
     *
     * @param code 邀请码
     */
    fun mergeShareInviteUrl(code: String): String {
        // The debug flag chooses the test page or the production page. Both append inviteCode,
        // gameId, appId and platform, so code "AB12" starts the query with inviteCode=AB12.
        return if (SdkRuntimeParams.gameConfig.debug) {
            "https://plugins.share-portal.example/testHtml5/sdkShareH5/add_new_user.html?inviteCode=${code}&gameId=${SdkRuntimeParams.gameConfig.gameId}&appId=${SdkRuntimeParams.gameConfig.appId}&platform=${SdkRuntimeParams.gameConfig.platform}"
        } else {
            "https://plugins.share-portal.example/h5/sdkShareH5/add_new_user.html?inviteCode=${code}&gameId=${SdkRuntimeParams.gameConfig.gameId}&appId=${SdkRuntimeParams.gameConfig.appId}&platform=${SdkRuntimeParams.gameConfig.platform}"
        }
    }
}
