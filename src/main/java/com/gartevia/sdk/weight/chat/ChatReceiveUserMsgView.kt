/*
 * A ConstraintLayout row that shows a chat message received from another user: avatar, identity
 * tag, VIP tag, name and a content area. addContent stores the message, its type and position,
 * builds a content view by type (11 text, 12 image, 13 voice, anything else a placeholder), builds
 * a long-press popup menu anchored to that view and puts the view into contentLayout. A long press
 * on contentLayout shows the most recently built menu. Copy reads the stored message's text.
 * Report opens a reason dialog whose submit callback builds a MsgTipOffInfo from the stored
 * message and dispatches a "tipOffMessage" event, fetching the URL asynchronously first for voice
 * messages.
 */
package com.gartevia.sdk.weight.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.MsgTipOffInfo
import com.gartevia.sdk.utils.CFCopyUtil
import com.gartevia.sdk.weight.FillInReportReasonDialog
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.vanniktech.emoji.EmojiTextView

class ChatReceiveUserMsgView : ConstraintLayout {
    private lateinit var defHeader: AppCompatImageView // 默认头像
    private lateinit var header: AppCompatImageView
    private lateinit var identity: AppCompatTextView // 身份 -族长 -群员
    private lateinit var vipLevel: AppCompatTextView // vip等级
    private lateinit var username: AppCompatTextView // user 名称
    private lateinit var contentLayout: ConstraintLayout
    /**
     * Starts as 11 (text) and picks the branch reportSubmitListener takes; addContent keeps it in
     * step with message.
     */
    private var messageType = 11
    private var messagePosition = 0 // 消息的位置
    private var message: V2TIMMessage? = null
    /**
     * Null until the first addContent, so a long press before then shows nothing; each addContent
     * replaces it.
     */
    private var popupMenu: PopupMenu? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Passing this as root attaches the inflated children directly to this view, which is what
        // lets initView find them with findViewById on this.
        inflate(
            context,
            CFResourceUtil.getLayoutId(context, "weight_cf_chat_receive_user_msg"),
            this
        )
        // initView must run before setListener, because setListener reads the lateinit
        // contentLayout and would throw UninitializedPropertyAccessException if it were not yet
        // assigned.
        initView()
        setListener()
    }

    private fun initView() {
        defHeader =
            findViewByString("cfChatReceiveUserMsgWeightDefHeader")
        header = findViewByString("cfChatReceiveUserMsgWeightHeaderPic")
        identity =
            findViewByString("cfChatReceiveUserMsgWeightIdentity")
        vipLevel =
            findViewByString("cfChatReceiveUserMsgWeightVipLevel")
        username =
            findViewByString("cfChatReceiveUserMsgWeightUsername")
        contentLayout =
            findViewByString("cfChatReceiveUserMsgWeightContentLayout")
    }


    private fun setListener() {
        contentLayout.setOnLongClickListener {
            // Returning true consumes the long press.
            popupMenu?.show()
            return@setOnLongClickListener true
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initPopupMenu(view: View, menus: List<String>) {
        // Anchored to the content view passed in, with Gravity.END aligning the menu to that
        // view's end edge.
        popupMenu = PopupMenu(context, view, Gravity.END) // 创建一个PopupMenu对象
        popupMenu?.menu?.let { menu ->
            menus.forEach {
                // Every item gets group 0, id 0 and order 0, so items cannot be told apart by id;
                // the click handler matches on the title, so labels added here must equal the
                // strings in the when below.
                menu.add(0, 0, 0, it)
            }
        }
        popupMenu?.setOnMenuItemClickListener { item ->
            val bool = when (item.title) {
                "复制" -> {
                    // Copy is only offered for type 11; a null element or text copies an empty
                    // string.
                    val textElem = message?.textElem
                    val st = textElem?.text
                    CFCopyUtil.getInstance().copy(st ?: "")
                    true
                }

                "举报" -> {
                    // A new dialog is built per click, and reportSubmitListener reads message and
                    // messageType when the user submits, not when the dialog opens.
                    val fillInReportReasonDialog = FillInReportReasonDialog(context)
                    fillInReportReasonDialog.setOnReportSubmitListener(reportSubmitListener)
                    fillInReportReasonDialog.show()
                    true
                }

                "引用" -> {
                    println("引用")
                    true
                }

                else -> {
                    // Titles with no branch return false, leaving the click unconsumed.
                    false
                }
            }

            return@setOnMenuItemClickListener bool
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun loadUserFace(url: String) {
        // Only header gets the image; defHeader is left as it is.
        SdkRuntimeParams.imageEngine.load(context, url, header)
    }

    fun setIdentity(identity: Int) {
        // Only identity 0 shows the tag, with the text "族长"; every other value sets "群员" but hides
        // the tag.
        if (identity == 0) {
            this.identity.text = "族长"
            this.identity.visibility = View.VISIBLE
        } else {
            this.identity.text = "群员"
            this.identity.visibility = View.GONE
        }
    }

    fun setLevel(level: Int) {
        // The level is clamped to 5..9, so 3 shows as 5 and 12 shows as 9. The background
        // name is built from the clamped level too.
        var l = level
        if (l < 5) l = 5
        if (l > 9) l = 9

        // 更新背景和文本
        vipLevel.setBackgroundResource(
            CFResourceUtil.getDrawableId(
                context,
                "cf_new_user_vip_tag_level_$l"
            )
        )

        // The format resource receives the clamped level as its only argument.
        vipLevel.text =
            String.format(CFResourceUtil.getString(context, "cf_user_vip_format"), l)
    }

    fun setUsername(name: String) {
        username.text = name
    }

    fun addContent(type: Int, message: V2TIMMessage, position: Int) {
        this.messageType = type
        this.messagePosition = position
        this.message = message
        // Clearing first means repeated calls on the same view replace the content instead of
        // stacking views.
        contentLayout.removeAllViews()

        // Report is always the first item and Copy is added only for text: type 11 gives [举报, 复制],
        // while type 12 or 13 gives [举报].
        val mutableListOf = mutableListOf<String>()
        mutableListOf += "举报"
        val view = when (type) {
            11 -> {
                mutableListOf += "复制"
                typeText(message) // 文本
            }

            12 -> typePic(message) // 图片
            13 -> typeVoice(message) // 语音
            else -> typeUnknown() // 未知
        }
        initPopupMenu(view, mutableListOf)
        // addView throws IllegalStateException for a child that already has a parent, so the view
        // is detached first.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        contentLayout.addView(view)
    }

    // 未知消息类型
    private fun typeUnknown(): View {
        // Inflated with a null root so it is not attached yet; it reuses the text layout and shows
        // a resource string in place of the message.
        val view =
            LayoutInflater.from(context)
                .inflate(getLayoutId("layout_cf_chat_type_text_view"), null, false)
        val viewById = findViewByString<EmojiTextView>(view, "cfChatTypeTextViewText")
        // 接受消息气泡图
        viewById.setBackgroundResource(
            CFResourceUtil.getDrawableId(
                context,
                "cf_new_shape_receive_text_bg"
            )
        )
        viewById.text =
            CFResourceUtil.getString(context, "cf_chat_unknown_type_msg")
        return view
    }

    //文本消息类型
    private fun typeText(message: V2TIMMessage): View {
        val view =
            LayoutInflater.from(context)
                .inflate(getLayoutId("layout_cf_chat_type_text_view"), null, false)
        val viewById = findViewByString<EmojiTextView>(view, "cfChatTypeTextViewText")
        // 接受消息气泡图
        viewById.setBackgroundResource(
            CFResourceUtil.getDrawableId(
                context,
                "cf_new_shape_receive_text_bg"
            )
        )
        // Text is set only when both the element and its text are non-null; otherwise the view
        // keeps the layout's own text.
        val textElem = message.textElem
        if (textElem != null) {
            val text = textElem.text
            if (text != null) {
                viewById.text = text
            }
        }
        return view
    }

    // 图片显示类型
    private fun typePic(message: V2TIMMessage): ChatPicView {
        val view = ChatPicView(context)
        val imageElem = message.imageElem
        // imageElem is passed as is, even when null.
        view.setData(imageElem)
        return view
    }

    // 语音显示类型
    private fun typeVoice(message: V2TIMMessage): ChatVoiceView {
        val view = ChatVoiceView(context)
        view.setData(message)
        view.setContentBackground(
            CFResourceUtil.getDrawableId(
                context,
                "cf_new_shape_receive_text_bg"
            )
        )
        return view
    }


    // 举报被点击 回调
    private val reportSubmitListener = object : FillInReportReasonDialog.OnReportSubmitListener {
        override fun onSubmit(type: Int, reason: String) {
            // A message without a sender reports an empty string.
            val sender = message?.sender ?: ""

            // A messageType other than 11, 12 or 13 dispatches nothing.
            when (messageType) {
                11 -> {
                    val textElem = message?.textElem
                    val text = textElem?.text ?: ""
                    // 添加举报记录
                    val infoText = MsgTipOffInfo(sender, reason, text, type)
                    Taraxacum.dispatchEvent("tipOffMessage", 0, 0, infoText)
                }

                12 -> {

                    val imageElem = message?.imageElem
                    val imageList = imageElem?.imageList
                    // Only the URL of the first entry in the image list is reported.
                    val url = imageList?.first()?.url ?: ""
                    // 添加举报记录
                    val infoPic = MsgTipOffInfo(sender, reason, url, type)
                    Taraxacum.dispatchEvent("tipOffMessage", 0, 0, infoPic)
                }

                13 -> {
                    tipOffVoiceMessage(type, reason)
                }
            }
        }
    }

    // 获取语音链接后提交举报
    private fun tipOffVoiceMessage(type: Int, reason: String) {
        // The voice URL arrives asynchronously; the event is sent only from onSuccess with a
        // non-null URL, and message is read again there, so it reflects whatever the view holds at
        // callback time.
        message?.soundElem?.getUrl(object : V2TIMValueCallback<String> {
            override fun onSuccess(t: String?) {
                t?.let {
                    val infoVoice =
                        MsgTipOffInfo(message?.sender ?: "", reason, it, type)
                    Taraxacum.dispatchEvent("tipOffMessage", 0, 0, infoVoice)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * The same listener goes on both avatar views, so a click on either one reaches it.
     */
    fun setHeaderClickListener(listener: OnClickListener) {
        defHeader.setOnClickListener(listener)
        header.setOnClickListener(listener)
    }

    fun setHeaderLongClickListener(listener: View.OnLongClickListener) {
        defHeader.setOnLongClickListener(listener)
        header.setOnLongClickListener(listener)
    }

    /**
     * Resolves the id name at runtime through CFResourceUtil; T is not checked, so a mismatched
     * type fails with ClassCastException where the result is used as T.
     */
    private fun <T : View> findViewByString(itemView: View, id: String): T {
        return itemView.findViewById(CFResourceUtil.getId(context, id))
    }

    private fun getLayoutId(id: String): Int {
        return CFResourceUtil.getLayoutId(context, id)
    }

    /**
     * Same lookup as above, but searched within this view's own hierarchy.
     */
    private fun <T : View> findViewByString(id: String): T {
        return findViewById(CFResourceUtil.getId(context, id))
    }

}
