/*
 * Declares the two sides of the self-center screen: the presenter fetches balance, banners and
 * welfare flags and builds the menu, and the view receives each result through a matching
 * callback.
 */
package com.gartevia.sdk.view.fragment.center.account.self

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFBannerList
import com.gartevia.sdk.pojo.CFSelfCenterMenu

interface CFSelfCenterContract {
    interface View : CFBaseContract.View {
        fun getMenuList(menuList: ArrayList<CFSelfCenterMenu>)

        fun getUserPtcBalance(balance: Int)

        fun getBannerList(bannerList: CFBannerList)

        fun welfareTypeData(hasRebate: Boolean, hasVoucher: Boolean)

    }

    interface Presenter : CFBaseContract.Presenter {

        fun getUserPtcBalance()

        fun getBannerList()

        fun reportCustomId(customId: Int)

        fun getWelfareTypeData()

        /**
         * Takes the same two flags that welfareTypeData hands to the view.
         */
        fun initMenu(hasRebate: Boolean, hasVoucher: Boolean)
    }
}
