/*
 * Declares the center container screen contract: the presenter asks for points info and the view
 * receives it as a CFPointsInfo.
 */
package com.gartevia.sdk.view.fragment.center.container

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFPointsInfo

interface CFCenterContainerContract {


    interface Presenter : CFBaseContract.Presenter {

        /**
         * 获取积分信息
         */
        fun pointsInfo()

    }

    interface View : CFBaseContract.View {

        /**
         * 积分信息回调
         */
        fun pointsInfo(pointsInfo: CFPointsInfo)

    }
}
