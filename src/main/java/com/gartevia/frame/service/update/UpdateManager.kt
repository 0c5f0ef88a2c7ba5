/*
 * Runs one update check and stores its result. Any non-zero status opens an UpdateDialog on the
 * game's main activity. The call also records the client IP. A one-shot latch is released in
 * onFinish, so await() blocks callers until that first request finishes. After that, await()
 * returns at once, even if checkForUpdate runs again.
 */
package com.gartevia.frame.service.update

import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GameCenterEngine
import com.gartevia.sdk.pojo.CFUpdateInfo
import com.gartevia.sdk.pojo.request.UpdateReq
import com.gartevia.sdk.weight.UpdateDialog
import java.util.concurrent.CountDownLatch

object UpdateManager {

    private var updateInfo: CFUpdateInfo? = null

    private var noNeedUpdate = false

    fun noNeedUpdate() = noNeedUpdate

    /**
     * True until update info arrives, and also when mandatory is null or false.
     */
    fun noMandatory() = !(updateInfo?.mandatory?:false)

    /**
     * Count of one. The latch is never re-armed, so only the first finished check gates await().
     */
    private val updateLatch = CountDownLatch(1)


    /**
     * Blocks the calling thread until onFinish counts the latch down, so it must not wait on the
     * thread that delivers that callback.
     */
    fun await() {
        updateLatch.await()
    }

    fun checkForUpdate(){
        val disposable = GameCenterEngine.getInstance().service.checkUpdate(UpdateReq())
        GameCenterEngine.getInstance().requestDoNotRetry<CFUpdateInfo>(
            disposable,
            object : BaseObserver<CFUpdateInfo>() {
                override fun onSuccess(t: CFUpdateInfo) {
                    SdkRuntimeParams.clientIp = t.clientIp
                    // A status of 0 means no update. Any other value counts as an update and shows
                    // the dialog below.
                    noNeedUpdate = t.status == 0
                    this@UpdateManager.updateInfo = t
                    if(noNeedUpdate.not()){
                        // Requires gameMainActivity to be set before the response arrives; the !!
                        // throws if it is null.
                        UpdateDialog(SdkRuntimeParams.gameMainActivity!!, t).show()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    updateLatch.countDown()
                }
            }
        )
    }

}
