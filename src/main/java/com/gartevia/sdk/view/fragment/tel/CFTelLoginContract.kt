/*
 * Pairs the telephone-login screen with its presenter: the screen asks for authorisation with a
 * Context and receives the logged-in user and its raw data.
 */
package com.gartevia.sdk.view.fragment.tel

import android.content.Context

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFTelLoginContract {

    interface View : CFBaseContract.View {

        fun loginSuccess(cfUser: CFUser, data: String)

    }

    interface Presenter : CFBaseContract.Presenter {

        fun getLoginAuth(context: Context)

    }

}
