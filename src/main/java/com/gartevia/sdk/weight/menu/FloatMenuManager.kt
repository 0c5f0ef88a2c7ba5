/*
 * Keeps at most one FloatMenu alive for the current activity, adds it to and removes it from the
 * window, and relays commands to it. show builds a new menu when none is alive or it belongs to
 * another activity; create sets the shared windowManagerParams that the menu later rewrites while
 * dragging and docking. goneDot, vipLevelUp and updateMsgDot post message codes to the menu's
 * handler and do nothing when no menu is alive. SdkRuntimeParams.floatMenuIsShowing is set on a
 * successful add and cleared on hide.
 */
package com.gartevia.sdk.weight.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.activity.main.CFMainActivity
import java.lang.ref.WeakReference

object FloatMenuManager {

        /**
         * These values are the cases of FloatMenu.handleMessage.
         */
        const val MESSAGE_HIDE = 0
        const val MESSAGE_GONE_DOT = 1
        const val MESSAGE_VIP_LEVEL_UP = 2
        const val UPDATE_MSG_DOT = 3

    /**
     * A weak reference, so this object does not keep the menu or its activity alive. show() builds
     * a new menu once it is collected, or for another activity.
     */
    private var weakReference: WeakReference<FloatMenu>? = null
    /**
     * Shared with FloatMenu, which writes x and y on every move and release.
     */
    val windowManagerParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
    /**
     * Read from the current menu's context. hide() and addToScreen() reach it only after a menu
     * exists, so it is available by then.
     */
    private val windowManager: WindowManager
        get() = weakReference?.get()?.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager


    /**
     * 显示悬浮管，可以多次调用 用来管理生命周期
     * @param activity 当前Activity 主线程添加 不要在子线程执行
     */
    fun show(activity: Activity) {
        var menu = weakReference?.get()
        // The menu was built with the activity as its context, so this detects a change of
        // activity.
        if (menu == null || menu.context != activity) {
            menu = create(activity)
            weakReference = WeakReference<FloatMenu>(menu)
        }
        // Called for a reused menu too; adding a view already in the window throws
        // IllegalStateException, which addToScreen catches.
        addToScreen(menu)
    }

    /**
     * 隐藏悬浮管，可以在适宜的位置隐藏 防止内存泄露
     * @param activity 当前Activity 移除View
     */
    fun hide(activity: Activity) {
        val menu = weakReference?.get()
        if (menu != null) {
            try {
                // Removal runs on the UI thread, but the flag below is cleared at once, before the
                // runnable when called from another thread.
                activity.runOnUiThread {
                    windowManager.removeViewImmediate(menu)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SdkRuntimeParams.floatMenuIsShowing = false
        }
    }

    /**
     * 消除悬浮球上的点
     */
    fun goneDot() {
        val menu = weakReference?.get()
        if (menu != null) {
            menu.getHandler()?.sendEmptyMessage(MESSAGE_GONE_DOT)
        }
    }

    /**
     * vip等级提升
     */
    fun vipLevelUp() {
        val menu = weakReference?.get()
        if (menu != null) {
            menu.getHandler()?.sendEmptyMessage(MESSAGE_VIP_LEVEL_UP)
        }
    }

    fun updateMsgDot() {
        val menu = weakReference?.get()
        if (menu != null) {
            menu.getHandler()?.sendEmptyMessage(UPDATE_MSG_DOT)
        }
    }

    private fun create(activity: Activity): FloatMenu {
        val menu = FloatMenu(activity)
        // A tap clears the dot and opens CFMainActivity with keyAction and the latest badge's
        // jumpBundle, or an empty bundle when there is none.
        menu.setOnClickListener {
            goneDot()
            val intent = Intent(
                activity,
                CFMainActivity::class.java
            )
            val bundle = Bundle()
            bundle.putString("keyAction", "actionUserCenter")
            val msgDot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value
            val jumpBundle = msgDot?.jumpBundle ?: Bundle()
            bundle.putBundle("keyParamsInfo", jumpBundle)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }


        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val mDisplaySize = Point()
        var screenHeight = 0
        display.getSize(mDisplaySize)
        screenHeight = mDisplaySize.y
        // A panel window tied to the activity's token; NOT_FOCUSABLE with NOT_TOUCH_MODAL lets
        // touches outside the button reach the activity.
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        windowManagerParams.format = PixelFormat.RGBA_8888
        // FLAG_NOT_FOCUSABLE 不能获取按键输入焦点
        windowManagerParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        windowManagerParams.gravity = Gravity.TOP or Gravity.START
        windowManagerParams.x = 0
        // Starts near the top: a 1700 px screen gives y 100; for orientation 7, 1 or 9 it starts
        // mid-height, y 850.
        windowManagerParams.y = screenHeight / 17
        if ( SdkRuntimeParams.gameConfig.orientation == 7 ||  SdkRuntimeParams.gameConfig.orientation == 1||  SdkRuntimeParams.gameConfig.orientation==9
        ) {
            windowManagerParams.y = screenHeight / 2
        }
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        return menu
    }

    private fun addToScreen(floatMenu: FloatMenu) {
        try {
            // BadTokenException is raised when the activity's window is no longer valid; the flag
            // is set only if the add succeeds.
            windowManager.addView(floatMenu, windowManagerParams)
            SdkRuntimeParams.floatMenuIsShowing = true
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
