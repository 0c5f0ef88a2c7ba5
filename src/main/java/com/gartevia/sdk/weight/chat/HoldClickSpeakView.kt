/*
 * Turns a press-and-hold on a text view into a voice recording, and reports progress to one
 * callback as (status, path, duration) with the STATUS_* codes. A press creates a fresh
 * AudioRecorderManager. Recording starts only when permission is granted while the finger is still
 * down. Sliding up past the system touch slop marks the recording for cancel, and lifting the
 * finger then cancels or stops it. Recorder events are turned into status codes, and some slots
 * carry other data, such as the error text in path or the slide state in duration.
 */
package com.gartevia.sdk.weight.chat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.utils.chat.AudioRecorderManager
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 按住说话控件
 */
internal class HoldClickSpeakView : AppCompatTextView {
    /**
     * These are the status values passed as the first argument of the recording callback.
     */
    companion object {
        /**
         * 初始化
         */
        const val STATUS_INIT = 1

        /**
         * 开始录制
         */
        const val STATUS_START = 2

        /**
         * 录制完成
         */
        const val STATUS_COMPLETE = 3

        /**
         * 录制取消
         */
        const val STATUS_CANCEL = 4

        /**
         * 录制异常
         */
        const val STATUS_ERROR = 5

        /**
         * 录制太短
         */
        const val STATUS_TOO_SHORT = 6

        /**
         * 手指松开
         */
        const val STATUS_FINGER_LOOSEN = 7

        /**
         * 手指滑动
         */
        const val STATUS_SLIDE = 8
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        text = "按下说话"
        setBackgroundResource(CFResourceUtil.getDrawableId(context, "cf_new_selector_white_round_6"))
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        isClickable = true
        // touchSlop is the distance the finger must slide up before a release cancels instead of
        // finishing.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 获取系统默认滑动距离
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Each recorder event becomes one callback status. onPrepare reports nothing, and onError
     * passes the message in the path slot.
     */
    private val recorderCallback = object : AudioRecorderManager.OnRecordCallback {
        override fun onPrepare() {}

        override fun onStarted() {
            callback?.invoke(STATUS_START, "", 0)
        }

        override fun onFinished(path: String, duration: Int) {
            callback?.invoke(STATUS_COMPLETE, path, duration)
        }

        override fun onCanceled() {
            callback?.invoke(STATUS_CANCEL, "", 0)
        }

        override fun onTooShort() {
            callback?.invoke(STATUS_TOO_SHORT, "", 0)
        }

        override fun onError(msg: String) {
            callback?.invoke(STATUS_ERROR, msg, 0)
        }

    }

    private var recorderManager: AudioRecorderManager? = null

    /**
     * 滑动距离
     */
    private var touchSlop = 0

    // 初始化的y轴坐标
    private var initialY = 0f

    // 开始触发
    private var isTouch = false

    // 是否取消录制
    private var isCancel = false

    private var callback: ((status: Int, path: String, duration: Int) -> Unit)? = null

    private val permissionListener = object : AudioRecorderManager.OnPermissionResultListener {
        override fun onPermissionGranted() {
            // The check skips recording when permission is granted only after the finger has
            // already been lifted.
            if (isTouch) {
                // 使用用户的账号作为文件夹的名称
                val cacheDirPath = V2TIMManager.getInstance().loginUser
                // The file name uses the login user as a folder and the current millis, for
                // example abc/voice_<millis>.m4a for user abc.
                val savePath = "$cacheDirPath/voice_${System.currentTimeMillis()}.m4a"
                recorderManager?.startRecording(savePath)
            }
        }

        override fun onPermissionDenied() {
            // A denied permission is reported as STATUS_ERROR with an empty message.
            callback?.invoke(STATUS_ERROR, "", 0)
        }
    }

    /**
     * 设置录音回调
     */
    fun setOnRecordingCallback(callback: ((status: Int, path: String, duration: Int) -> Unit)) {
        this.callback = callback
    }

    /**
     * The method returns true for every event, so this view keeps receiving the MOVE and UP events
     * of a gesture it started.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                initialY = event.y
                startRecording()
            }

            MotionEvent.ACTION_MOVE -> {
                // Screen y grows downward, so moving up gives a positive distance. With initialY
                // 300 and y 250 the distance is 50, and if touchSlop is 24 the recording is marked
                // for cancel and 2 is reported. Moving back down below the slop clears the flag
                // and reports 1.
                val distance = initialY - event.y
                val slideTouchSlop = distance > touchSlop
                isCancel = slideTouchSlop
                val information = if (isCancel) 2 else 1
                callback?.invoke(STATUS_SLIDE, "", information)
                return true
            }

            // ACTION_CANCEL is handled like a lift, so a gesture taken over by a parent still ends
            // the recording.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                callback?.invoke(STATUS_FINGER_LOOSEN, "", 0)
                stopRecording()
            }
        }
        return true
    }

    /**
     * 开始录制
     */
    private fun startRecording() {
        // STATUS_INIT is always sent first, before the previous recorder is stopped and its file
        // deleted.
        callback?.invoke(STATUS_INIT, "", 0)
        isCancel = false
        recorderManager?.stopRecording()
        recorderManager?.deleteFile()
        // A new manager is made for every press. In the shown code, recording starts only from
        // permissionListener.onPermissionGranted.
        recorderManager = AudioRecorderManager(context).apply {
            setPermissionListener(permissionListener)
            setRecordCallback(recorderCallback)
        }
        recorderManager?.init()
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        println("调用停止")
        // isCancel holds whatever the last MOVE decided, so the finger's position at release picks
        // between cancel and a normal stop.
        if (isCancel) {
            recorderManager?.cancelRecord()
        } else {
            recorderManager?.stopRecording()
        }
        println("调用完毕")
    }
}
