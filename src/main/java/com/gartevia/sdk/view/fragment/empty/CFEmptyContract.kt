/*
 * The contract for auto login: the presenter's autoLogin takes a user token, and the view receives
 * the resulting user and its JSON string.
 */
package com.gartevia.sdk.view.fragment.empty

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFEmptyContract {

    interface View : CFBaseContract.View {
        fun autoLoginSuccess(user: CFUser, data: String)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun autoLogin(userToken: String)
    }

}
