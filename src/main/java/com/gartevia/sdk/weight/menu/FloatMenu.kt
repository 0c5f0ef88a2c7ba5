/*
 * A draggable floating button that lives in its own window: it follows the finger, snaps back to
 * the left screen edge on release, and reports a tap to its click listener. Its position is
 * written into the shared FloatMenuManager.windowManagerParams and pushed with updateViewLayout,
 * so the manager must fill those params before the view is added. Attaching marks the view's own
 * lifecycle STARTED, observes the message-badge LiveData and fetches fresh badge data, whose
 * success posts back into that same LiveData. Messages sent through getHandler are forwarded by a
 * weak-referencing handler to handleMessage, which swaps icons, hides the dot or refetches.
 */
package com.gartevia.sdk.weight.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.model.GlobalViewModel
import com.gartevia.sdk.pojo.CFMsgDot
import java.lang.ref.WeakReference
import kotlin.math.abs

@SuppressLint("ViewConstructor", "AppCompatCustomView", "ClickableViewAccessibility")
class FloatMenu(context: Context) : ConstraintLayout(context), LifecycleOwner {
    /**
     * Lets this view act as the LifecycleOwner that LiveData.observe needs.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val globalViewModel: GlobalViewModel by lazy { SdkRuntimeParams.globalViewModel }
    /**
     * An empty msg hides the badge instead of showing a blank one.
     */
    private val msgDotObserver = Observer<CFMsgDot> {
        if (it.msg.isNotEmpty()) {
            msgView.text = it.msg
            msgView.visibility = VISIBLE
        } else {
            msgView.visibility = GONE
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LiveData delivers only to owners at least STARTED, so the state is raised before
        // observing.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        globalViewModel.msgDotLiveData.observe(this, msgDotObserver)
        getMsgDot()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The registry is not moved on detach, so the observer is removed here by hand.
        globalViewModel.msgDotLiveData.removeObserver(msgDotObserver)
    }

    companion object {
        /**
         * Posts on the main looper and keeps only a weak reference, so queued messages do not keep
         * the menu alive; once it is collected, they are dropped.
         */
        private class FloatMenuHandler(floatMenu: FloatMenu) : Handler(Looper.getMainLooper()) {
            private val floatMenuRef = WeakReference(floatMenu)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                floatMenuRef.get()?.handleMessage(msg)
            }
        }
    }

    /**
     * Returned by the getHandler override, so FloatMenuManager's messages land in handleMessage.
     */
    private val handler: Handler = FloatMenuHandler(this)
    private val firstLauncherTag = "is_first_launcher"
    /**
     * Set by the first tap; from then on the static icons are used and startTimer docks the icon
     * half off the edge.
     */
    private var clicked = false
    private val dot: View
    private val msgView: AppCompatTextView
    private val icon: AppCompatImageView
    private val windowManager: WindowManager
    private var isSchedule = false
    private var iconWeightWidth = 0

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        LayoutInflater.from(context).inflate(CFResourceUtil.getLayoutId(context, "view_cf_float_menu"), this)
        dot = findViewById(CFResourceUtil.getId(context, "floatMenuViewDot"))
        msgView = findViewById(CFResourceUtil.getId(context, "floatMenuViewMsg"))
        msgView.visibility = GONE
        icon = findViewById(CFResourceUtil.getId(context, "floatMenuViewIcon"))
        SdkRuntimeParams.imageEngine.load(context, getIconNormalRes(), icon)
        isClickable = true
        windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The width is known only after layout, so it is read after 1000 ms; until then it is 0
        // and docking shifts nothing.
        icon.postDelayed({
            iconWeightWidth = icon.width
        }, 1000)
    }

    /**
     * x and y hold raw screen coordinates less the top of the visible frame; for example, rawY 500
     * with frame.top 60 gives y 440.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 当前悬浮球所占的状态栏高度
        var statusBarHeight = 0
        val frame = Rect()
        this.getWindowVisibleDisplayFrame(frame)
        statusBarHeight = frame.top
        // 触摸屏幕的坐标，以屏幕左上角为原点
        x = event.rawX
        // 触摸点的屏幕坐标 - 状态栏高度 = 触摸点的活动窗口坐标
        y = event.rawY - statusBarHeight
        when (event.action) {
            // Restores the full, opaque icon and records where inside the view the finger landed,
            // plus the start point for tap detection.
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                SdkRuntimeParams.imageEngine.load(context, getIconNormalRes(), icon)
                var ll = icon.layoutParams as ConstraintLayout.LayoutParams
                ll.marginStart = 0
                icon.layoutParams = ll
                icon.alpha = 1f
                mTouchX = event.x
                mTouchY = event.y
                mStartX = x
                mStartY = y
            }

            MotionEvent.ACTION_MOVE -> {
                // 减去悬浮球在的触摸点，使悬浮球跟随移动
                x -= mTouchX
                y -= mTouchY
                updateViewPosition()
            }

            MotionEvent.ACTION_UP -> {
                isTouch = false
                // x was reset to rawX above, so this compares raw positions: down at (100,400) and
                // up at (103,402) differ by less than 5 on both axes, which counts as a tap.
                val isMoved = !(abs(x - mStartX) < 5 && abs(y - mStartY) < 5)

                FloatMenuManager.windowManagerParams.x = (x - mTouchX).toInt()
                FloatMenuManager.windowManagerParams.y = (y - mTouchY).toInt()
                windowManager.updateViewLayout(this, FloatMenuManager.windowManagerParams)
                startTimer((y - mTouchY).toInt())
                // A tap switches to the static icon, docks it and only then calls the listener.
                if (!isMoved) {
                    clicked = true
                    setImageResource(getIconNormalRes())
                    startTimer((y - mTouchY).toInt())
                    mClickListener?.onClick(this)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                startTimer((y - mTouchY).toInt())
            }
        }
        return true
    }

    private var mStartX = 0f
    private var mStartY = 0f
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var x = 0f
    private var y = 0f
    private var mClickListener: OnClickListener? = null
    private var isTouch = false

    /**
     * The what codes match FloatMenuManager's constants; hiding (0) is skipped while a finger is
     * down.
     */
    private fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                if (isTouch) return
                SdkRuntimeParams.imageEngine.load(context, getIconHideRes(), icon)
            }

            1 -> {
                dot.visibility = GONE
            }

            2 -> {
                SdkRuntimeParams.imageEngine.load(
                    context, CFResourceUtil.getDrawableId(
                        context, "cf_new_float_menu_vip_level_up_gif"
                    ), icon
                )
            }

            3 -> {
                getMsgDot()
            }
        }
    }

    fun setImageResource(resId: Int) {
        SdkRuntimeParams.imageEngine.load(context, resId, icon)
    }

    /**
     * Stored privately because onTouchEvent never calls super, so View's own click handling never
     * runs; only a tap in ACTION_UP calls it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
    }

    override fun getHandler(): Handler {
        return handler
    }

    /**
     * 更新浮动窗口位置参数
     */
    private fun updateViewPosition() {
        // 更新浮动窗口位置参数
        FloatMenuManager.windowManagerParams.x = x.toInt() // 相对于屏幕左上角的 x 坐标值
        FloatMenuManager.windowManagerParams.y = y.toInt() // 相对于屏幕左上角的 y 坐标值
        windowManager.updateViewLayout(this, FloatMenuManager.windowManagerParams) //刷新显示
    }

    /**
     * With gravity TOP|START, x 0 is the left edge; after a tap the icon gets a negative start
     * margin of half its width and half alpha, e.g. width 120 gives margin -60.
     */
    private fun startTimer(positionY: Int = y.toInt()) {
        //更新浮动窗口位置参数

        FloatMenuManager.windowManagerParams.x = 0
        FloatMenuManager.windowManagerParams.y = positionY
        windowManager.updateViewLayout(this, FloatMenuManager.windowManagerParams)

        if (clicked) {
            val ll = icon.layoutParams as ConstraintLayout.LayoutParams
            ll.marginStart = -(iconWeightWidth / 2)
            icon.layoutParams = ll
            icon.alpha = 0.5f
        }
    }

    /**
     * Animated icon before the first tap, static one afterwards.
     */
    private fun getIconNormalRes(): Int {
        if (clicked) {
            return CFResourceUtil.getDrawableId(context, "cf_new_float_menu_normal")
        }
        return CFResourceUtil.getDrawableId(context, "cf_new_float_menu_normal_gif")
    }


    private fun getIconHideRes(): Int {
        if (clicked) {
            return CFResourceUtil.getDrawableId(context, "cf_new_float_menu_hide")
        }
        return CFResourceUtil.getDrawableId(context, "cf_new_float_menu_normal_gif")
    }

    /**
     * Only success is handled; postValue hands the result to msgDotObserver on the main thread.
     */
    private fun getMsgDot() {
        val observable = GBoxEngine.instance.service.getMsgDot()
        GBoxEngine.instance.request<CFMsgDot>(observable, object : BaseObserver<CFMsgDot>() {
            override fun onSuccess(t: CFMsgDot) {
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(t)
            }

        })
    }
}
