/*
 * Declares the paired contract: the presenter takes a page number to fetch, and the view receives
 * that page's gift list.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFGiftInfo

interface CFMyGiftContract {

    interface View : CFBaseContract.View {
        fun getGiftPack(giftList : ArrayList<CFGiftInfo>)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getGiftPack(page : Int)
    }

}
