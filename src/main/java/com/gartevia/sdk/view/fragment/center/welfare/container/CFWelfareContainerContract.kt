/*
 * Declares the view and presenter pair for the welfare container: the view takes four flags, one
 * per welfare kind (gift, rebate, voucher, share), and the presenter exposes getWelfareTypeData to
 * fetch them.
 */
package com.gartevia.sdk.view.fragment.center.welfare.container

import com.gartevia.core.kit.base.CFBaseContract

interface CFWelfareContainerContract {

    interface View : CFBaseContract.View {
        /**
         * 有没有各类福利数据
         * @param hasGift true 有礼包
         */
        fun welfareTypeData(hasGift: Boolean, hasRebate: Boolean, hasVoucher: Boolean, hasShare: Boolean)
    }

    interface Presenter : CFBaseContract.Presenter {
        /**
         * 获取福利类型数据
         */
        fun getWelfareTypeData()
    }
}
