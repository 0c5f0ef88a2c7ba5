/*
 * A chat input bar that switches between typing, a hold-to-talk voice mode, an emoji panel and a
 * more-options panel, and sends text and voice messages to a SendMsgListener. Init inflates a
 * layout looked up by name, finds each child view through CFResourceUtil, connects the emoji panel
 * to the input field, and then installs the listeners. Each show method sets the same seven
 * visibilities, so the mode shown depends only on the last one called. Recording states from the
 * speak view add a popup to the FrameLayout passed to setAttachView and remove it again; with no
 * attach view, no popup appears.
 */
package com.gartevia.sdk.weight.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gartevia.core.common.utils.CFResourceUtil
import com.vanniktech.emoji.EmojiTheming
import com.vanniktech.emoji.EmojiView
import com.vanniktech.emoji.search.NoSearchEmoji
import kotlin.math.max

class ChatInputKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private lateinit var voiceView: AppCompatImageView
    private lateinit var keyboard: AppCompatImageView
    private lateinit var speakView: HoldClickSpeakView
    private lateinit var inputLayout: LinearLayoutCompat
    private lateinit var inputEdit: ChatAtEditText
    private lateinit var emoji: AppCompatImageView
    private lateinit var moreOption: CardView
    private lateinit var send: AppCompatTextView
    private lateinit var bottomArea: ConstraintLayout
    private lateinit var emojiView: EmojiView
    private lateinit var moreOptionView: ChatMoreView
    private lateinit var chatRecordingView: ChatRecordingView
    private var sendMsgListener: SendMsgListener? = null

    /**
     * This is null until setAttachView is called, and every popup method does nothing while it is
     * null.
     */
    private var attachView: FrameLayout? = null


    init {
        // The layout must be inflated before initView, because initView looks up its children;
        // setListener runs last because it uses the lateinit fields.
        inflate(context, getLayoutId("weight_cf_chat_input_keyboard"), this)
        initView()
        // 设置监听事件
        setListener()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        voiceView = findViewByString("cfChatKeyboardWeightVoice")
        keyboard = findViewByString("cfChatKeyboardWeighKeyboard")
        speakView = findViewByString("cfChatKeyboardWeighSpeakView")
        inputLayout = findViewByString("cfChatKeyboardWeighInputLayout")
        inputEdit = findViewByString("cfChatKeyboardWeighInput")
        emoji = findViewByString("cfChatKeyboardWeighEmoji")
        moreOption = findViewByString("cfChatKeyboardWeighMore")
        send = findViewByString("cfChatKeyboardWeighSend")
        bottomArea = findViewByString("cfChatKeyboardWeightBottomArea")
        emojiView = findViewByString("cfChatKeyboardWeightEmojiView")
        moreOptionView = findViewByString("cfChatKeyboardWeightOptionView")
        // The recording popup is created in code, not taken from the layout, and is added to
        // attachView only while a recording is shown.
        chatRecordingView = ChatRecordingView(context)
        //初始化表情view
        //配置emoji风格
        emojiView.setUp(
            bottomArea,
            null,
            null,
            inputEdit,
            EmojiTheming(
                Color.WHITE,
                Color.BLACK,
                getColor("cf_new_color_green_theme"),
                getColor("cf_new_color_black_40"),
                getColor("cf_new_color_black_1A"),
                getColor("cf_new_color_black_36")
            ),
            searchEmoji = NoSearchEmoji,
        )
        emojiView.tearDown()
    }

    /**
     * 设置更多选项事件
     * @param listener OnOptionSelectListener
     */
    fun setOnMoreOptSelectListener(listener: ChatMoreView.OnOptionSelectListener){
        // This is safe to call any time after construction, because init always sets
        // moreOptionView.
        moreOptionView.setOptionSelectListener(listener)
    }




    /**
     * Lint flags a touch listener that never calls performClick; the annotation silences that
     * warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        //输入框监听点击事件
        inputEdit.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //点击时关闭其他区域
                closeBottomArea()
            }
            // Returning false leaves the touch unconsumed, so the EditText still places the cursor
            // and opens the soft keyboard.
            false
        }
        //输入框焦点改变监听
        inputEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                closeBottomArea()
            }
        }

        // The listener swaps the two buttons. An empty field shows the more-options button and a
        // non-empty one shows send, so exactly one of them is visible.
        inputEdit.setInputContentListener(object : ChatAtEditText.OnInputContentListener {
            override fun onInputContentChange(isNull: Boolean) {
                if (isNull){
                    moreOption.visibility = View.VISIBLE
                    send.visibility = View.GONE
                }else{
                    moreOption.visibility = View.GONE
                    send.visibility = View.VISIBLE
                }
            }
        })

        send.setOnClickListener {
            // A null text becomes an empty string. The @-user ids are read before clearAll,
            // because clearing the field would lose them.
            val content = inputEdit.text?.toString()
            sendMsgListener?.let {
                it.onTextMsg(content ?: "", inputEdit.getAtUserIdsFormEditText())
            }
            //清除文本数据
            inputEdit.clearAll()
        }


        emoji.setOnClickListener {
            showEmojiView()
        }
        moreOption.setOnClickListener {
            showMoreOptionView()
        }

        keyboard.setOnClickListener {
            showKeyboardView()
        }

        voiceView.setOnClickListener {
            showVoiceView()
        }

        // Only states 1, 2, 3, 5, 7 and 8 are handled, and any other state is ignored. Only state
        // 3 produces a voice message. States 5 and 7 close the popup without sending.
        speakView.setOnRecordingCallback { state, data, time ->
            println("录音回调 ----- 状态: $state, 数据: $data, 时长: $time")
            when (state) {
                2 -> {
                    chatRecordingView.changeStatus(1)
                }
                3 -> {
                    hideRecordingPopup()
                    // The duration is clamped at zero, so a reported time of -1 is sent as 0,
                    // while 12 stays 12.
                    sendMsgListener?.onVoiceMsg(data, max(0,time))
                }
                5, 7 -> {
                    hideRecordingPopup()
                }
                1 -> {
                    showRecordingPopup()
                }
                8 ->{
                    // In state 8 the time value is passed as the popup status, not used as a
                    // duration.
                    chatRecordingView.changeStatus(time)
                }
            }
        }
    }

    /**
     * 显示录音pop
     */
    private fun showRecordingPopup(){
        //清除当前录音view
        removeReCordingView()
        // Any popup tagged cfChatRecordingView is removed first, so repeated state-1 callbacks do
        // not stack popups. The new popup is centred in the attach view.
        attachView?.let {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            // The status is reset to 0 each time the popup is shown, so it does not keep the last
            // recording's status.
            chatRecordingView.changeStatus(0)
            it.addView(chatRecordingView,params)
        }
    }

    /**
     * 隐藏录音pop
     */
    private fun hideRecordingPopup(){
        // The removal is posted to the attach view's message queue, so it runs after the current
        // callback returns, not right away.
        attachView?.post {
            removeReCordingView()
        }
    }

    /**
     * 清除录音view
     */
    private fun removeReCordingView(){
        attachView?.let {
            // Children are walked from the last index down, so removing one does not shift the
            // indices still to be checked. For example, with three children, removing index 2
            // leaves indices 1 and 0 unchanged.
            for (i in it.childCount -1 downTo 0){
                val child = it.getChildAt(i)
                if (child.tag == "cfChatRecordingView"){
                    it.removeView(child)
                }
            }
        }
    }


    /**
     * 设置发送消息监听事件
     * @param listener SendMsgListener
     */
    fun setSendMsgClickListener(listener: SendMsgListener) {
        this.sendMsgListener = listener
    }

    /**
     * This exposes the input field so callers can read or change its contents directly.
     */
    fun getEditTextView() : ChatAtEditText{
        return inputEdit
    }


    /**
     * 设置录音弹窗挂载的view
     * @param view view
     */
    fun setAttachView(view: FrameLayout?) {
        // Passing null turns the recording popup off.
        this.attachView = view
    }
    
    
    /**
     * Voice mode swaps the voice button for the keyboard button, replaces the text input with the
     * hold-to-talk view, and closes both panels.
     */
    private fun showVoiceView(){
        voiceView.visibility = GONE
        keyboard.visibility = VISIBLE
        inputLayout.visibility = GONE
        speakView.visibility = VISIBLE
        bottomArea.visibility = GONE
        emojiView.visibility = GONE
        moreOptionView.visibility = GONE
    }

    /**
     * Keyboard mode is the reverse of voice mode, and it also closes the bottom area.
     */
    private fun showKeyboardView(){
        voiceView.visibility = VISIBLE
        keyboard.visibility = GONE
        inputLayout.visibility = VISIBLE
        speakView.visibility = GONE
        bottomArea.visibility = GONE
        emojiView.visibility = GONE
        moreOptionView.visibility = GONE
    }

    /**
     * The emoji panel and the options panel share bottomArea. Only one of the two inner views is
     * made visible.
     */
    private fun showEmojiView(){
        voiceView.visibility = VISIBLE
        keyboard.visibility = GONE
        inputLayout.visibility = VISIBLE
        speakView.visibility = GONE
        bottomArea.visibility = VISIBLE
        emojiView.visibility = VISIBLE
        moreOptionView.visibility = GONE
    }

    private fun showMoreOptionView(){
        voiceView.visibility = VISIBLE
        keyboard.visibility = GONE
        inputLayout.visibility = VISIBLE
        speakView.visibility = GONE
        bottomArea.visibility = VISIBLE
        emojiView.visibility = GONE
        moreOptionView.visibility = VISIBLE
    }
    
    /**
     * Only the container is hidden. The inner panels keep their visibility, which the next show
     * call sets again.
     */
    private fun closeBottomArea(){
        bottomArea.visibility = GONE
    }




    /**
     * 查找view根据id
     * @param localId String
     * @return T
     */
    private fun <T : View> findViewByString(localId: String): T {
        // The id is looked up by name at runtime. The cast to T is unchecked, so a wrong view type
        // fails where the caller stores the result.
        val id: View = findViewById(CFResourceUtil.getId(context, localId))
        return id as T
    }

    /**
     * 查找布局id
     * @return Int
     */
    private fun getLayoutId(localId: String): Int {
        // The layout id is resolved from its name through CFResourceUtil rather than from a
        // compiled resource constant.
        return CFResourceUtil.getLayoutId(context, localId)
    }

    /**
     * 获取颜色
     * @param localId String
     * @return Int
     */
    private fun getColor(localId: String): Int {
        // The lookup takes two steps: the name is turned into a colour resource id, and that id is
        // turned into a colour value.
        return ContextCompat.getColor(context, CFResourceUtil.getColorId(context, localId))
    }

    /**
     * 从itemview中查找id
     * @param itemView view
     * @param localId String
     * @return T
     */
    private fun <T : View> findViewByString(itemView: View, localId: String): T {
        // This works like the other overload, but searches the children of itemView instead of
        // this layout.
        val id: View = itemView.findViewById(CFResourceUtil.getId(context, localId))
        return id as T
    }

    /**
     * 发送消息监听事件接口
     */
    interface SendMsgListener {
        /**
         * 发送文本消息
         *
         * @param content 消息内容
         */
        fun onTextMsg(content: String,atUserIds : List<String>)

        /**
         * 发送语音消息
         * @param path String
         * @param duration Int
         */
        fun onVoiceMsg(path: String,duration: Int)
    }

}
