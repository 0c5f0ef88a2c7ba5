/*
 * Wraps the Tencent IM SDK for a group chat page and reports every outcome back to the view.
 * initIMSdk registers a connection listener and a message listener and then starts the SDK, after
 * which login, group, send, history and member calls can run. pageOnDestroy removes both listeners
 * and shuts the SDK down. Each SDK call gets a callback object that forwards success or failure to
 * a matching view method, and all three send paths share one private sendMessage and one send
 * callback.
 */
package com.gartevia.sdk.view.fragment.center.chat.group

import android.content.Context
import com.gartevia.core.kit.base.CFBasePresenter
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.math.roundToInt

/**
 * description: 群聊操作presenter
 */
open class CFGroupChatIMPresenter<V : IMView>(mView: V) :
    CFBasePresenter<V>(mView), IMPresenter {

    /**
     * Passes each incoming message to view.receiveMsg and drops null ones; initIMSdk attaches this
     * instance and pageOnDestroy detaches it.
     */
    private val messageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)

            msg?.let {
                view?.receiveMsg(it)
            }

        }
    }

    /**
     * Shared by every send. Upload progress is only printed to standard output, and a failure
     * shows the SDK's description, or a fixed fallback text when that is null.
     */
    private val sendMsgCallback = object : V2TIMSendCallback<V2TIMMessage> {
        override fun onSuccess(message: V2TIMMessage?) {
            message?.let {
                view?.sendMsgSuccess(it)
            }
        }

        override fun onProgress(progress: Int) {
            println("发送进度：$progress")
        }

        override fun onError(code: Int, desc: String?) {
            view?.showMessage(desc ?: "发送消息失败")
        }
    }

    /**
     * A null result list becomes an empty one, so the view always gets a non-null list; on failure
     * it gets false, an empty list, the error code and the description or an empty string.
     */
    private val historyMessageCallback = object : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(list: List<V2TIMMessage>?) {
            view?.getGroupHistoryMessageList(true, list ?: arrayListOf())
        }

        override fun onError(code: Int, desc: String?) {
            view?.getGroupHistoryMessageList(false, arrayListOf(), code, desc ?: "")
        }
    }

    /**
     * Maps each connection event to a status code for view.imLinkStatusChange: 0 connecting, 1
     * connected, 2 failed (with the SDK's code and message), 3 kicked offline, 4 user signature
     * expired.
     */
    private val imSdkListener = object : V2TIMSDKListener() {
        /**
         * IM SDK 正在连接到服务器
         */
        override fun onConnecting() {
            super.onConnecting()
            view?.imLinkStatusChange(0)
        }

        /**
         * IM SDK 已经成功连接到服务器
         */
        override fun onConnectSuccess() {
            super.onConnectSuccess()
            view?.imLinkStatusChange(1)
        }

        /**
         * IM SDK 因为网络或其他原因连接失败
         * @param code    错误码
         * @param error   错误信息
         */
        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            view?.imLinkStatusChange(2, code, error ?: "")
        }

        /**
         * 当前用户被踢下线，此时可以 UI 提示用户，并再次调用 V2TIMManager 的 login() 函数重新登录
         */
        override fun onKickedOffline() {
            super.onKickedOffline()
            view?.imLinkStatusChange(3)
        }

        /**
         * 当前用户的 userSig 签名过期
         */
        override fun onUserSigExpired() {
            super.onUserSigExpired()
            view?.imLinkStatusChange(4)
        }


    }

    /**
     * 初始化 IM SDK
     */
    override fun initIMSdk(context: Context, appId: Int) {
        val sdkConfig = V2TIMSDKConfig()
        sdkConfig.logLevel = 4
        sdkConfig.logListener = imLogListener
        // Both listeners are added before initSDK, and pageOnDestroy removes these same instances
        // before unInitSDK.
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
        V2TIMManager.getMessageManager()
            .addAdvancedMsgListener(messageListener)
        V2TIMManager.getInstance().initSDK(context, appId, sdkConfig)
    }

    /**
     * IM SDK 登录结果回调
     */
    private val imLoginCallback = object : V2TIMCallback {
        // Success is reported as code 0 with an empty message, so the view reads the same three
        // fields in both cases.
        override fun onSuccess() {
            view?.imLogin(true, 0, "")
        }

        override fun onError(code: Int, desc: String?) {
            view?.imLogin(false, code, desc ?: "")
        }

    }

    /**
     * IM SDK 登录
     */
    override fun loginIM(account: String, userSign: String) {
        V2TIMManager.getInstance().login(account, userSign, imLoginCallback)
    }

    /**
     * Forwards the result of joinGroup to view.joinGroup, adding the error code and a non-null
     * description on failure.
     */
    private val joinGroupCallback = object : V2TIMCallback {
        override fun onSuccess() {
            view?.joinGroup(true)
        }

        override fun onError(code: Int, desc: String?) {
            view?.joinGroup(false, code, desc ?: "")
        }

    }

    /**
     * 加入群聊
     */
    override fun joinGroup(groupId: String, message: String) {
        // message is the join request text passed to the SDK together with the group id.
        V2TIMManager.getInstance().joinGroup(groupId, message, joinGroupCallback)
    }

    private val quitGroupListener = object : V2TIMCallback {
        override fun onSuccess() {
            view?.quitGroup(true)
        }

        override fun onError(code: Int, desc: String?) {
            view?.quitGroup(false, code, desc ?: "")
        }
    }

    /**
     * 退出群聊
     */
    override fun exitGroup(groupId: String) {
        V2TIMManager.getInstance().quitGroup(groupId, quitGroupListener)
    }

    /**
     * It overrides nothing, so the log output wired in initIMSdk gets the base listener's default
     * handling.
     */
    private val imLogListener = object : V2TIMLogListener() {

    }

    /**
     * 获取历史消息列表
     * @param groupId 群组id
     * @param count 获取群数量
     * @param lastMsg 最后一条消息对象
     */
    override fun getGroupHistoryMessageList(groupId: String, count: Int, lastMsg: V2TIMMessage?) {
        // lastMsg is the anchor the SDK pages from, and count caps how many messages come back.
        // The result arrives through historyMessageCallback rather than as a return value.
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(groupId, count, lastMsg, historyMessageCallback)
    }

    /**
     * 文本消息
     */
    override fun sendTextMsg(groupId: String, message: String, atUserIds: List<String>) {
        val textMsg = V2TIMManager.getMessageManager().createTextMessage(message)
        // With no @ targets a plain text message is sent. Otherwise the text message is wrapped in
        // an @-signed group message naming atUserIds, and only the wrapped message is sent.
        if (atUserIds.isEmpty()) {
            sendMessage(groupId, textMsg)
        } else {
            val atMsg = V2TIMManager.getMessageManager().createAtSignedGroupMessage(textMsg, atUserIds)
            sendMessage(groupId, atMsg)
        }



    }

    /**
     * 语音消息
     */
    override fun sendVoiceMsg(groupId: String, filePath: String?, duration: Int) {
        // roundToInt rounds half up, so 1499 ms gives 1 second, 1500 ms gives 2, and anything
        // under 500 ms gives 0.
        val second = (duration * 1.0f / 1000).roundToInt() // 录音时长由毫秒转为秒
        val soundMsg = V2TIMManager.getMessageManager().createSoundMessage(filePath, second)
        sendMessage(groupId, soundMsg)
    }

    /**
     * 图片消息
     */
    override fun sendPicMsg(groupId: String, filePath: String?) {
        val imageMsg = V2TIMManager.getMessageManager().createImageMessage(filePath)
        sendMessage(groupId, imageMsg)
    }

    /**
     * 获取群成员列表
     * @param groupId 群组id
     */
    override fun getGroupUserList(groupId: String) {
        // A null result is dropped without telling the view. The memberInfoList of a successful
        // result goes to view.getGroupUserList, and errors go to showMessage.
        V2TIMManager.getGroupManager()
            .getGroupMemberList(groupId, 0, 0,
                object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                    override fun onSuccess(t: V2TIMGroupMemberInfoResult?) {
                        t?.run {
                            view?.getGroupUserList(this.memberInfoList)
                        }

                    }

                    override fun onError(code: Int, desc: String?) {
                        view?.showMessage(desc ?: "获取群成员失败")
                    }

                })
    }

    /**
     * 获取群成员信息
     * @param groupId 群组id
     */
    override fun getGroupUserListInfo(groupId: String, userIdList: List<String>) {
        V2TIMManager.getInstance()
            .getUsersInfo(
                userIdList,
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    // A null list is dropped silently, unlike the history callback, which
                    // substitutes an empty list.
                    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                        t?.run {
                            view?.getGroupUserInfoList(this)
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        view?.showMessage(desc ?: "获取群成员详情失败")
                    }

                })
    }

    /**
     * Undoes the listeners added in initIMSdk and shuts the SDK down when the page goes away.
     */
    override fun pageOnDestroy() {
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        V2TIMManager.getInstance().unInitSDK()
    }

    /**
     * The receiver is null and groupId is set, so each message goes to the group rather than to a
     * single user, and every outcome is reported through sendMsgCallback.
     */
    private fun sendMessage(groupId: String, message: V2TIMMessage) {
        V2TIMManager.getMessageManager()
            .sendMessage(message, null,
                groupId,
                2,
                false,
                null, sendMsgCallback)
    }


}
