/*
 * Shows one outgoing chat message as a sender avatar plus one content view picked by message type.
 * The constructor inflates the row layout and looks up the avatar and content container, so both
 * are ready before any other method runs. Callers load the avatar through loadUserFace and fill
 * the row through addContent. addContent clears the container, builds a text, picture, voice or
 * fallback view, and pins it to the container's top and end edges.
 */
package com.gartevia.sdk.weight.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.tencent.imsdk.v2.V2TIMMessage
import com.vanniktech.emoji.EmojiTextView

/**
 * 消息类型 ， 发送方消息
 */
@SuppressLint("ViewConstructor")
internal class ChatSendUserMsgView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Layout and view ids are looked up by name at runtime through CFResourceUtil, not through
        // generated R fields, so the name strings must match the resource names exactly.
        inflate(context, CFResourceUtil.getLayoutId(context, "weight_cf_chat_send_user_msg"), this)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Both are lateinit and are assigned in initView, which the constructor calls right after
     * inflating.
     */
    private lateinit var header: AppCompatImageView
    private lateinit var contentLayout: ConstraintLayout

    private fun initView() {
        header = findViewByString("cfChatSendUserMsgWeightHeaderPic")
        contentLayout = findViewByString("cfChatSendUserMsgWeightContentLayout")
    }

    fun loadUserFace(url: String) {
        SdkRuntimeParams.imageEngine.load(context, url, header)
    }

    /**
     * 消息位置，对应聊天列表的position
     */
    private var messagePosition: Int = 0

    /**
     * [type]    消息类型
     * [message] 消息体
     */
    @SuppressLint("SetTextI18n")
    fun addContent(type: Int, message: V2TIMMessage, position: Int) {
        // The position is only stored here; addContent itself does not read it.
        messagePosition = position
        // 清空上一次内容
        contentLayout.removeAllViews()
        // 21：文本，22：图片，23：语音
        val contentSubView: View = when (type) {
            21 -> typeText(message)
            22 -> typePic(message)
            23 -> typeVoice(message)
            else -> typeUnknown()
        }
        // A view cannot be added while it still has a parent, so addView would throw if the sub
        // view were attached somewhere else.
        val subViewParent = contentSubView.parent
        if (subViewParent is ViewGroup) {
            subViewParent.removeView(contentSubView)
        }
        contentLayout.addView(contentSubView)

        // After addView the child holds the container's layout params, made by default if it had
        // none. Pinning top-to-top and end-to-end puts the bubble in the top end corner, which is
        // the sender's side. Assigning layoutParams again also requests a new layout.
        contentSubView.layoutParams = (contentSubView.layoutParams as? LayoutParams)?.apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
    }

    /**
     * 未知类型
     */
    private fun typeUnknown(): View {
        // The fallback reuses the text bubble layout and background and shows a fixed string
        // resource instead of message content.
        val view: View =
            LayoutInflater.from(context).inflate(getLayoutId("layout_cf_chat_type_text_view"), null)
        findViewByString<EmojiTextView>(view, "cfChatTypeTextViewText").run {
            setBackgroundResource(CFResourceUtil.getDrawableId(context, "cf_new_shape_send_text_bg"))
            text = CFResourceUtil.getString(context, "cf_chat_unknown_type_msg")
        }
        return view
    }

    /**
     * 文本消息类型
     */
    private fun typeText(message: V2TIMMessage): View {
        val view: View = LayoutInflater.from(context).inflate(
            getLayoutId("layout_cf_chat_type_text_view"),
            null, false
        )
        // 设置内容
        val tv: EmojiTextView = findViewByString(view, "cfChatTypeTextViewText")
        // Sent text, voice and unknown bubbles all use the same send background drawable.
        tv.setBackgroundResource(CFResourceUtil.getDrawableId(context, "cf_new_shape_send_text_bg"))
        // If the message has no text element or no text, the inflated view keeps its layout
        // default text.
        message.textElem?.text?.let {
            tv.text = it
        }
        return view
    }

    /**
     * 图片消息类型
     */
    private fun typePic(message: V2TIMMessage): View {
        // A new picture view is built on every call, so nothing from an earlier message carries
        // over.
        val view = ChatPicView(context)
        view.setData(message.imageElem)
        return view
    }

    /**
     * 语音消息类型
     */
    private fun typeVoice(message: V2TIMMessage): View {
        val view = ChatVoiceView(context)
        view.setData(message)
        // Voice bubbles get the send background from here, because ChatVoiceView does not set one
        // itself.
        view.setContentBackground(CFResourceUtil.getDrawableId(context, "cf_new_shape_send_text_bg"))
        return view
    }

    /**
     * This overload searches inside a detached inflated view. The one-argument overload below
     * searches this view's own hierarchy.
     */
    private fun <T : View> ChatSendUserMsgView.findViewByString(
        itemView: View,
        id: String
    ): T = itemView.findViewById(CFResourceUtil.getId(context, id))

    private fun ChatSendUserMsgView.getLayoutId(id: String) = CFResourceUtil.getLayoutId(context, id)


    private fun <T : View> ChatSendUserMsgView.findViewByString(id: String): T =
        findViewById(CFResourceUtil.getId(context, id))

}
