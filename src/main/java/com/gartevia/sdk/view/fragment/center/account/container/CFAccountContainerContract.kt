/*
 * Defines the user-center contract: the presenter loads VIP and FY VIP info and hands each result
 * back to the matching View method.
 */
package com.gartevia.sdk.view.fragment.center.account.container

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFUserVipInfo

/**
 * @Description:用户中心
 */
interface CFAccountContainerContract {
    interface View : CFBaseContract.View {
        fun getUserVipInfo(vipInfo: CFUserVipInfo)

        fun getUserFyVipInfo(fyVipInfo: CFFYVipInfo)

    }

    interface Presenter : CFBaseContract.Presenter {
        fun getUserVipInfo()

        fun getUserFyVipInfo()

        /**
         * Takes two CFMsgDot values, a request value and a separate dot.
         */
        fun delMsgDot(requestMsgDot: CFMsgDot,msgDot: CFMsgDot)
    }
}
