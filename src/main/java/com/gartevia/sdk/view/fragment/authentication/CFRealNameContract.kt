/*
 * Ties a real-name view that gets the refreshed user to a presenter that checks a name and ID
 * number.
 */
package com.gartevia.sdk.view.fragment.authentication

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFRealNameContract {

    interface View : CFBaseContract.View {
        fun onCheckSuccess(user: CFUser)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun checkCard(name: String, number: String)
    }

}
