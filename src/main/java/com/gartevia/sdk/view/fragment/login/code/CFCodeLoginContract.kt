/*
 * The contract for phone code login: the presenter sends a code and logs in with phone and code,
 * and reports each result back to the view.
 */
package com.gartevia.sdk.view.fragment.login.code

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFCodeLoginContract {

    interface View: CFBaseContract.View{
        fun sendCodeSuccess()
        fun loginSuccess(user: CFUser, data: String)
    }

    interface Presenter: CFBaseContract.Presenter{
        fun getCode(phone: String)
        fun login(phone:String, code:String)
    }
}
