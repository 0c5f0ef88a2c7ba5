/*
 * Declares channel exit handling: running the exit flow and reporting whether a third-party exit
 * view exists.
 */
package com.gartevia.game.inf

import android.app.Activity
import com.gartevia.frame.inf.IFrameExitListener

interface IFrameExit {

    fun exit(activity: Activity, listener: IFrameExitListener)
    fun has3rdExitView(activity: Activity): Boolean
}
