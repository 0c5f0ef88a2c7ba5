/*
 * Pairs the share screen's view callbacks with the presenter requests that trigger them, each
 * presenter call answering through the view method of the same name.
 */
package com.gartevia.sdk.view.fragment.center.welfare.share

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFShareInvite

interface CFWelfareShareContract {
    interface View: CFBaseContract.View {
        fun getShareInviteInfo(shareInvite: CFShareInvite)
        fun getBroadcast(data: List<String>)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getShareInviteInfo()
        fun getBroadcast()
    }
}
