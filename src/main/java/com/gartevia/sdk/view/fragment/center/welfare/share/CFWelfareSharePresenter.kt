/*
 * Presenter for the share screen. Invite info comes from the server through the engine's request
 * and a LoadingObserver, while the broadcast feed is generated locally and delivered to the view
 * within the same call.
 */
package com.gartevia.sdk.view.fragment.center.welfare.share

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFShareInvite

class CFWelfareSharePresenter(view: CFWelfareShareContract.View) : CFBasePresenter<CFWelfareShareContract.View>(view),CFWelfareShareContract.Presenter {
    override fun getShareInviteInfo() {
        val observable = GBoxEngine.getInstance().service.getShareInviteInfo()
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<CFShareInvite>(this) {
            override fun onSuccess(data: CFShareInvite) {
                view?.getShareInviteInfo(data)
            }
        })
    }

    override fun getBroadcast() {
        val broadcasts = mutableListOf<String>()
        // The range 0..100 is inclusive, so 101 messages are built.
        for(i in 0..100) {
            broadcasts.add(generateInviteMessage())
        }
        view?.getBroadcast( broadcasts)
    }

    private fun generateInviteMessage(): String {
        val PREFIX = arrayOf(
            "130",
            "131",
            "132",
            "139",
            "150",
            "159",
            "188",
            "189",
            "170",
            "199"
        )

        // Each entry is one of ten three-character prefixes, then four asterisks, then a random
        // number from 1000 to 9999, for example "150" + "****" + "4821", giving an 11-character
        // string before the fixed text.
        val phoneNumber: String = PREFIX.random() + "****" + (1000..9999).random().toString()
        return "$phoneNumber 邀请新用户注册，获得奖励"
    }
}
