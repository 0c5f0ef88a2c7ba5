/*
 * Declares the contract for the game group chat screen. The Presenter sends server requests to
 * fetch the chat signature and group id, join, exit, open, mute and report, and the View receives
 * each outcome as a callback. Both extend the IM-level interfaces, so one presenter also drives
 * the messaging SDK.
 */
package com.gartevia.sdk.view.fragment.center.chat.group

import com.gartevia.sdk.pojo.CFChatSign
import com.gartevia.sdk.pojo.MsgTipOffInfo

interface CFGroupChatContract {
    interface View : IMView {
        /**
         * Called with the group id once the presenter's request of the same name succeeds.
         */
        fun getGameGroupChatId(groupId: String)

        fun getUserChatSign(sign: CFChatSign)

        /**
         * 举报
         */
        fun tipOffMessage()

        /**
         * 禁言
         */
        fun groupChatSpeak()

        /**
         * 退出群组
         */
        fun exitGroupChat()
    }

    interface Presenter : IMPresenter {
        /**
         * 获取用户聊天签名
         */
        fun getUserChatSign()

        /**
         * 获取游戏分组chatId
         */
        fun getGameGroupChatId()

        /**
         * 加入聊天群组
         */
        fun joinGameGroupChat(groupId: String)

        /**
         * 退出群聊
         */
        fun exitGameGroupChat()

        /**
         * 打开群聊
         */
        fun openGameGroup(groupId: String)

        /**
         * 禁言
         */
        fun groupChatSpeak(groupId: String, speakNum: Int)

        /**
         * 举报
         */
        fun tipOfMessage(groupId: String, groupType: Int, info: MsgTipOffInfo)
    }
}
