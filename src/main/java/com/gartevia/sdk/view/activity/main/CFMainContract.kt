/*
 * Declares the main screen's contract: the presenter runs autoLogin, discount and popup requests,
 * and reports login results back through the view's autoLoginSuccess or autoLoginFailed.
 */
package com.gartevia.sdk.view.activity.main

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFMainContract {

    interface View : CFBaseContract.View {

        fun autoLoginSuccess(user: CFUser,data: String)

        fun autoLoginFailed(msg: String)

    }

    interface Presenter : CFBaseContract.Presenter {

        fun autoLogin(userToken: String)

        fun getDiscountInfo()

        fun getActivityPopupConfig()

    }

}
