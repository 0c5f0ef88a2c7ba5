/*
 * Defines the gift-detail MVP pair: the presenter claims a gift by id, and the view receives the
 * claim result together with the list position it was given.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.info

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFGiftReceive

/**
 * @description： MVP 接口 礼包详情
 */
interface CFWelfareGiftInfoContract {
    interface View : CFBaseContract.View {
        /**
         * 礼包领取后回调 data 领取结果信息
         */
        fun receiveGiftSuccess(giftReceive: CFGiftReceive, position: Int)
    }

    interface Presenter : CFBaseContract.Presenter {

        /**
         * 礼包领取
         */
        fun receiveGift(giftId: String, position: Int)
    }
}
