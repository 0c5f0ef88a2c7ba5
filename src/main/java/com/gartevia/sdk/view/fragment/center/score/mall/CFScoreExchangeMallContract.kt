/*
 * Pairs a view that receives the exchange product list with a presenter that fetches it.
 */
package com.gartevia.sdk.view.fragment.center.score.mall

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFScoreProduct

interface CFScoreExchangeMallContract {

    interface View : CFBaseContract.View {

        fun getProductList(productList: List<CFScoreProduct>)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getProductList()
    }

}
