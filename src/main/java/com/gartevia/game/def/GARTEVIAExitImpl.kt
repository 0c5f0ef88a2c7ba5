/*
 * Reports that there is no channel exit screen: exit calls onNo3rdExit right away, matching
 * has3rdExitView always returning false.
 */
package com.gartevia.game.def

import android.app.Activity

import com.gartevia.frame.inf.IFrameExitListener
import com.gartevia.game.inf.IFrameExit

class GARTEVIAExitImpl : IFrameExit {
    override fun exit(activity: Activity, listener: IFrameExitListener) {
        listener.onNo3rdExit()
    }

    override fun has3rdExitView(activity: Activity): Boolean {
        return false
    }
}
