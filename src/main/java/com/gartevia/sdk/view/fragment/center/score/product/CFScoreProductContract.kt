/*
 * Pairs a presenter call that exchanges goods by id with a view callback that receives the points
 * returned on success.
 */
package com.gartevia.sdk.view.fragment.center.score.product

import com.gartevia.core.kit.base.CFBaseContract

internal interface CFScoreProductContract {

    interface View : CFBaseContract.View {
        /**
         * 兑换商品成功的回调
         */
        fun exchangeGoods(points: Int)
    }

    interface Presenter : CFBaseContract.Presenter {
        /**
         * 兑换商品
         */
        fun exchangeGoods(goodsId: Int)
    }

}
