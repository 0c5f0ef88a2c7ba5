/*
 * A ConstraintLayout that shows the hint text while a voice message is being recorded. It inflates
 * its layout, tags itself with VIEW_TAG, and changeStatus swaps the text between recording,
 * release-to-cancel and preparing messages.
 */
package com.gartevia.sdk.weight.chat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil

/**
 * 录音状态提示
 */
class ChatRecordingView : ConstraintLayout {
    private lateinit var text: AppCompatTextView

    companion object {
        const val STATUS_INIT = 0 // 初始化
        const val STATUS_START = 1 // 开始录制
        const val STATUS_CANCEL = 2 // 取消录制
        /**
         * Assigned as the tag in the constructor, so this view can be found with findViewWithTag.
         */
        const val VIEW_TAG = "cfChatRecordingView"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(
            context,
            CFResourceUtil.getLayoutId(context, "layout_cf_chat_speak_recording"),
            this
        )
        // Set after inflation, so the tag is in place before any caller can see the view.
        this.tag = VIEW_TAG
        initView()
    }

    private fun initView() {
        text =
            findViewById(CFResourceUtil.getId(context, "cfChatSpeakRecordingLayoutText"))
    }

    fun changeStatus(status: Int) {
        // STATUS_INIT and any unknown value fall to the else branch, so changeStatus(0) and
        // changeStatus(7) both show the preparing text.
        text.text = when (status) {
            STATUS_START -> {
                CFResourceUtil.getString(context, "cf_chat_recording")
            }

            STATUS_CANCEL -> {
                CFResourceUtil.getString(context, "cf_loosen_finger_cancel_send")
            }

            else -> {
                CFResourceUtil.getString(context, "cf_in_preparation_please_wait")
            }
        }
    }
}
