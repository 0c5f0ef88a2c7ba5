/*
 * Turns the contract's server-side chat actions into backend requests. Each method builds an
 * observable from GBoxEngine's service and runs it through GBoxEngine.request with a
 * LoadingObserver tied to this presenter, and on success it forwards the result to the view.
 * Failures are left to LoadingObserver. IM SDK work such as login, joining and messaging is
 * inherited from CFGroupChatIMPresenter.
 */
package com.gartevia.sdk.view.fragment.center.chat.group

import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFChatSign
import com.gartevia.sdk.pojo.CFGroupChatInfo
import com.gartevia.sdk.pojo.MsgTipOffInfo
import com.gartevia.sdk.pojo.request.ChatReportSpeakReq
import com.gartevia.sdk.pojo.request.ExitGroupChatReq
import com.gartevia.sdk.pojo.request.GroupChatSpeakReq
import com.gartevia.sdk.pojo.request.JoinGroupChatReq
import com.gartevia.sdk.pojo.request.OpenGroupChatReq

class CFGroupChatPresenter(mView: CFGroupChatContract.View) :
    CFGroupChatIMPresenter<CFGroupChatContract.View>(mView),
    CFGroupChatContract.Presenter {

    override fun getGameGroupChatId() {
        val observable = GBoxEngine.instance.service.getGroupInfo()
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<CFGroupChatInfo>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: CFGroupChatInfo) {
                    // Only the groupId field of the response reaches the view.
                    view?.getGameGroupChatId(t.groupId)
                }
            })
    }

    override fun getUserChatSign() {
        val observable = GBoxEngine.instance.service.getChatUserSign()
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<CFChatSign>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: CFChatSign) {
                    view?.getUserChatSign(t)
                }
            })


    }

    /**
     * Records the join on the backend only. The view is not told of success, and the inherited
     * joinGroup is a separate IM SDK call.
     */
    override fun joinGameGroupChat(groupId: String) {
        val observable =
            GBoxEngine.instance.service.joinGroupChat(JoinGroupChatReq(groupId = groupId))
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<Any?>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: Any?) {
                }
            })
    }

    override fun exitGameGroupChat() {
        // The request carries a fixed argument of 2 and no group id; on success the view's
        // exitGroupChat is called.
        val observable = GBoxEngine.instance.service.exitGroupChat(ExitGroupChatReq(2))
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<Any?>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: Any?) {
                    view?.exitGroupChat()
                }
            })
    }

    /**
     * As in joinGameGroupChat, a successful response is ignored.
     */
    override fun openGameGroup(groupId: String) {
        val observable = GBoxEngine.instance.service.openGroupChat(OpenGroupChatReq(groupId))
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<Any?>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: Any?) {

                }
            })
    }

    override fun groupChatSpeak(groupId: String, speakNum: Int) {
        // A negative speakNum returns before any request is made, and the view hears nothing; 0
        // and above are sent as given.
        if (speakNum < 0) {
            return
        }

        val observable = GBoxEngine.instance.service.groupChatSpeak(
            GroupChatSpeakReq(
                groupId,
                speakNum
            )
        )
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<Any?>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: Any?) {
                    view?.groupChatSpeak()
                }
            })
    }

    override fun tipOfMessage(groupId: String, groupType: Int, info: MsgTipOffInfo) {
        // Copies the type, speak, explain and sender fields from info, then appends groupType and
        // groupId, in the order ChatReportSpeakReq takes them.
        val req = ChatReportSpeakReq(
            info.type,
            info.speak,
            info.explain,
            info.sender,
            groupType,
            groupId
        )
        val observable = GBoxEngine.instance.service.reportSpeak(req)
        GBoxEngine.instance.request(
            observable,
            object : LoadingObserver<Any?>(this@CFGroupChatPresenter) {
                override fun onSuccess(t: Any?) {
                    view?.tipOffMessage()
                }
            })
    }
}
