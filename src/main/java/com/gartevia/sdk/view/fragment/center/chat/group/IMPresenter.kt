package com.gartevia.sdk.view.fragment.center.chat.group

import android.content.Context
import com.gartevia.core.kit.base.CFBaseContract
import com.tencent.imsdk.v2.V2TIMMessage

/**
 *IM
 */
interface IMPresenter : CFBaseContract.Presenter {

    /**
     *  初始化IM
     */
    fun initIMSdk(context: Context, appId: Int)

    /**
     * 登录IM
     */
    fun loginIM(account: String, userSign: String)


    /**
     * 请在页面 onDestroy 的时候调用此接口
     */
    fun pageOnDestroy()


    /**
     * 加入群组
     */
    fun joinGroup(groupId: String, message: String)

    /**
     * 退出群组
     */
    fun exitGroup(groupId: String)

    /**
     * 获取群历史消息
     *      groupId 群id
     *      count 加载数量
     *      lastMsg 开始项为空时从消息列表末尾开始拉取
     */
    fun getGroupHistoryMessageList(groupId: String, count: Int = 20, lastMsg: V2TIMMessage?)

    /**
     * 发送文本消息
     */
    fun sendTextMsg(groupId: String, message: String, atUserIds: List<String>)

    /**
     * 发送图片消息
     */
    fun sendPicMsg(groupId: String, filePath: String?)

    /**
     * 发送语音
     */
    fun sendVoiceMsg(groupId: String, filePath: String?, duration: Int)


    /**
     * 获取群成员
     */
    fun getGroupUserList(groupId: String);

    /**
     * 获取群成员详细信息
     */
    fun getGroupUserListInfo(groupId: String, userIdList: List<String>)


}
