/*
 * Defines the gift-list MVP pair. The presenter fetches the gift type tabs, fetches pages of gifts
 * filtered by type, and claims gifts. Each of these three requests is answered by a matching view
 * callback, and receiveGiftSuccess returns the position passed to receiveGift.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.GiftRebateType

import java.util.ArrayList

/**
 * @description： MVP 接口 礼包列表
 */
interface CFWelfareGiftContract {
    interface View : CFBaseContract.View {

        /**
         * 礼包类型列表
         */
        fun getGiftTypeList(giftTypeList: List<GiftRebateType>)

        /**
         * 礼包列表回调 （P 层见 [Presenter.getGiftPackList]）
         */
        fun getGiftPackList(giftList: ArrayList<CFGiftInfo>)

        /**
         * 礼包领取后回调 data 领取结果信息
         */
        fun receiveGiftSuccess(giftReceive: CFGiftReceive, position: Int)
    }

    interface Presenter : CFBaseContract.Presenter {

        /**
         * 查询礼包类型列表
         */
        fun getGiftTypeList()

        /**
         * 查询礼包列表
         *
         * @param giftType 礼包类型
         */
        fun getGiftPackList(page: Int, giftType: Int)

        /**
         * 礼包领取
         */
        fun receiveGift(giftId: String, position: Int)

        /**
         * Takes two CFMsgDot values, and unlike the other presenter methods, no view callback is
         * declared for it here.
         */
        fun removeDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot)
    }
}
