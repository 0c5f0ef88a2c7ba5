/*
 * Contract for setting a login password: the presenter takes both entries and, once the server
 * accepts them, hands the refreshed user to the view.
 */
package com.gartevia.sdk.view.fragment.pwd.set

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

interface CFSetLoginPwdContract {
    interface View : CFBaseContract.View {
        /**
         * 设置密码成功
         */
        fun onSuccess(user : CFUser)
    }

    interface Presenter : CFBaseContract.Presenter {
        /**
         * 设置登录密码
         * @param pwd 密码
         * @param pwdAgain 再次输入的密码
         */
        fun setPhonePwd(
            pwd: String, pwdAgain: String
        )
    }
}
