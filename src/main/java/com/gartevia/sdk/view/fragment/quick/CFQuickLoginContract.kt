/*
 * Declares the two sides of the quick-login screen: the presenter loads the login config and runs
 * phone-number fast login, and the view receives each result through paired success and failure
 * callbacks. The fast token and carrier delivered to getFastTokenSuccess are the inputs
 * getLoginAuth takes.
 */
package com.gartevia.sdk.view.fragment.quick

import android.app.Activity
import android.content.Context
import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.pojo.UCenterUser

interface CFQuickLoginContract {

    interface Presenter : CFBaseContract.Presenter {

        fun getLoginConfig()

        fun userInfo(uCenterUser: UCenterUser)

        fun getFastPhoneInfo(activity: Activity)

        fun getFastToken(activity: Activity)

        fun getLoginAuth(context: Context, fastToken: String, carrier: String)
    }

    interface View : CFBaseContract.View {

        fun getLoginConfig(config: LoginConfig)

        fun getLoginConfigFailed()

        fun loginSuccess(cfUser: CFUser, data: String)

        fun getFastPhoneInfoSuccess()

        fun getFastPhoneInfoFailed(errMsg: String)

        fun getFastTokenSuccess(fastToken: String, carrier: String)

        fun getFastTokenFailed(errMsg: String)
    }
}
