package com.gartevia.sdk.view.fragment.center.chat.group

import com.gartevia.core.kit.base.CFBaseContract
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * IM View
 */
interface IMView : CFBaseContract.View {

    /**
     * IM  登录
     */
    fun imLogin(success: Boolean, code: Int = 0, message: String = "")

    /**
     * IM 连接状态变化
     */
    fun imLinkStatusChange(status: Int, code: Int = 0, message: String = "")

    /**
     * 加入群组
     */
    fun joinGroup(success: Boolean, code: Int = 0, message: String = "")

    /**
     * 退出群组
     */
    fun quitGroup(success: Boolean, code: Int = 0, message: String = "")

    /**
     * 消息发送成功
     */
    fun sendMsgSuccess(message: V2TIMMessage)


    /**
     * 收到消息
     */
    fun receiveMsg(msg: V2TIMMessage)


    /**
     * 获取群历史消息
     */
    fun getGroupHistoryMessageList(success: Boolean, messageList: List<V2TIMMessage>, code: Int = 0, desc: String = "")

    /**
     * 获取群成员
     */
    fun getGroupUserList(userList: List<V2TIMGroupMemberFullInfo>)

    /**
     * 获取群成员详细信息
     */
    fun getGroupUserInfoList(userInfoList: List<V2TIMUserFullInfo>)
}
