/*
 * Renders a group chat history of V2TIMMessage items, choosing a row kind from each message's
 * element type and whether the current user sent it. getItemViewType yields the type code,
 * getLayoutStringId maps that code to one of three layouts, and creteViewHolder maps it to a
 * holder, so these three must stay in step. Incoming rows also read groupOwnerId and userLevelMap,
 * which setOwnerAndUserLevelMap replaces before redrawing every row. Long presses on an incoming
 * sender's avatar go to the optional OnMessageRecordEventListener.
 */
package com.gartevia.sdk.adapters

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseTypeAdapter
import com.gartevia.sdk.utils.chat.ChatMsgManager
import com.gartevia.sdk.weight.chat.ChatReceiveUserMsgView
import com.gartevia.sdk.weight.chat.ChatSendUserMsgView
import com.tencent.imsdk.v2.V2TIMMessage

class GroupChatMessageAdapter(private val messageList: ArrayList<V2TIMMessage>) :
    CFBaseTypeAdapter<V2TIMMessage, CFBaseTypeAdapter.CFBaseTypeViewHolder<V2TIMMessage>>(
        messageList
    ) {

    /**
     * This stays null until a caller registers a listener, and until then avatar long presses
     * reach no one.
     */
    private var onMessageRecordEventListener: OnMessageRecordEventListener? = null

    private var groupOwnerId = ""

    /**
     * Maps user IDs to levels for incoming rows; a user missing from it is shown with level 5.
     */
    private val userLevelMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * Received codes are 11 to 14 and sent codes are the same kinds plus ten, so SEND_TEXT 21
     * pairs with RECEIVE_TEXT 11.
     */
    companion object {
        /**
         * 文本消息
         */
        const val SEND_TEXT = 21
        const val RECEIVE_TEXT = 11

        /**
         * 图片消息
         */
        const val SEND_IMG = 22
        const val RECEIVE_IMG = 12

        /**
         * 语音消息
         */
        const val SEND_VOICE = 23
        const val RECEIVE_VOICE = 13

        /**
         * 自定义消息
         */
        const val SEND_CUSTOM = 24
        const val RECEIVE_CUSTOM = 14

        /**
         * 系统提示消息
         */
        const val SYSTEM_TIPS = 31

        /**
         * 未知的消息类型
         */
        const val UNKNOWN = -1
    }

    /**
     * Text, sound, image and custom elements split on message.isSelf. Group tips get one code
     * whatever the sender, and any other element type falls to UNKNOWN. For example, an image
     * another member sent returns RECEIVE_IMG, 12.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messageList[position]
        return when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                if (message.isSelf) {
                    SEND_TEXT
                } else {
                    RECEIVE_TEXT
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                if (message.isSelf) {
                    SEND_VOICE
                } else {
                    RECEIVE_VOICE
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                if (message.isSelf) {
                    SEND_IMG
                } else {
                    RECEIVE_IMG
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                if (message.isSelf) {
                    SEND_CUSTOM
                } else {
                    RECEIVE_CUSTOM
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                SYSTEM_TIPS
            }
            else -> {
                UNKNOWN
            }
        }
    }

    override fun creteViewHolder(
        itemView: View,
        type: Int
    ): CFBaseTypeViewHolder<V2TIMMessage> {
        // UNKNOWN and any other unlisted code get NotFoundMessageHolder, whose bind does nothing.
        // Send and receive holders keep the type so their views know which element to render.
        return when (type) {
            SEND_TEXT, SEND_IMG, SEND_VOICE, SEND_CUSTOM -> SendMessageHolder(type, itemView)
            RECEIVE_TEXT, RECEIVE_IMG, RECEIVE_VOICE, RECEIVE_CUSTOM -> ReceiveMessageHolder(
                type,
                itemView
            )
            SYSTEM_TIPS -> SystemTipsHolder(itemView)
            else -> NotFoundMessageHolder(itemView)
        }
    }

    fun setOnMessageRecordEventListener(listener: OnMessageRecordEventListener) {
        this.onMessageRecordEventListener = listener
    }

    /**
     * The entries are copied into the adapter's own map, so later changes to userIdMap are not
     * seen. Notifying the whole range makes bound rows rebind with the new owner and levels.
     */
    fun setOwnerAndUserLevelMap(ownerId: String, userIdMap: Map<String, Int>) {
        groupOwnerId = ownerId
        userLevelMap.clear()
        userLevelMap.putAll(userIdMap)
        notifyItemRangeChanged(0, messageList.size)
    }

    /**
     * Anything outside the send and receive groups, including UNKNOWN, inflates the system tips
     * layout, so NotFoundMessageHolder sits in that layout without touching its views.
     */
    override fun getLayoutStringId(type: Int): String {
        return when (type) {
            SEND_TEXT, SEND_IMG, SEND_VOICE, SEND_CUSTOM ->
                "item_cf_chat_send_layout"
            RECEIVE_TEXT, RECEIVE_IMG, RECEIVE_VOICE, RECEIVE_CUSTOM ->
                "item_cf_chat_receive_layout"
            else -> "item_cf_chat_system_tips_layout"
        }
    }

    inner class ReceiveMessageHolder(private val type: Int, itemView: View) :
        CFBaseTypeViewHolder<V2TIMMessage>(itemView) {

        private val receiveUserView =
            findViewByStringId("cfChatReceiveItemView") as ChatReceiveUserMsgView

        override fun bind(item: V2TIMMessage, position: Int) {
            receiveUserView.loadUserFace(item.faceUrl)
            // The group owner is passed identity 0 and every other sender 1.
            if (item.userID == groupOwnerId) {
                receiveUserView.setIdentity(0)
            } else {
                receiveUserView.setIdentity(1)
            }
            receiveUserView.setLevel(userLevelMap[item.userID] ?: 5)
            receiveUserView.setUsername(item.nickName)
            // The holder's stored view type, not the message itself, tells the view which kind of
            // content to add.
            receiveUserView.addContent(type, item, position)
            // Reports the sender's ID and nickname to the listener, if one is set, and then
            // returns false from the handler.
            receiveUserView.setHeaderLongClickListener {
                onMessageRecordEventListener?.onHeaderLongClick(item.sender, item.nickName)
                false
            }
        }
    }

    inner class SendMessageHolder(private val type: Int, itemView: View) :
        CFBaseTypeViewHolder<V2TIMMessage>(itemView) {

        private val sendUserView =
            findViewByStringId("cfChatSendItemView") as ChatSendUserMsgView

        override fun bind(item: V2TIMMessage, position: Int) {
            sendUserView.loadUserFace(item.faceUrl)
            sendUserView.addContent(type, item, position)
        }
    }

    inner class NotFoundMessageHolder(itemView: View) :
        CFBaseTypeViewHolder<V2TIMMessage>(itemView) {

        override fun bind(item: V2TIMMessage, position: Int) {

        }
    }

    inner class SystemTipsHolder(itemView: View) :
        CFBaseTypeViewHolder<V2TIMMessage>(itemView) {

        private val tips =
            findViewByStringId("cfChatSystemTipsItemContent") as AppCompatTextView

        override fun bind(item: V2TIMMessage, position: Int) {
            // A new ChatMsgManager turns the group tips element into an HTML string, which is
            // rendered in compact mode as the tips text.
            val msgManager = ChatMsgManager()
            val tipsMsg = msgManager.groupTips(item.groupTipsElem)

            tips.text = Html.fromHtml(
                tipsMsg,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }

    /**
     * 消息记录事件监听
     */
    interface OnMessageRecordEventListener {

        /**
         * 长按头像事件
         *
         * @param userId 用户id
         * @param nickName 用户昵称
         */
        fun onHeaderLongClick(userId: String, nickName: String)
    }
}
