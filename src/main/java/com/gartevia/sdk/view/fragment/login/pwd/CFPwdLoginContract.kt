package com.gartevia.sdk.view.fragment.login.pwd

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFUser

/**
 * <pre>
 * CF账号SDK---账号密码登录界面契约类
 *
</pre> *
 */
interface CFPwdLoginContract {

    /**
     * 账号密码登录界面Presenter接口
     */
    interface Presenter : CFBaseContract.Presenter {
        /**
         * 登录
         */
        fun login(phone: String, pwd: String)
    }

    /**
     * 账号密码登录界面View接口
     */
    interface View : CFBaseContract.View {
        /**
         * 登录成功
         */
        fun loginSuccess(user: CFUser, data: String)
    }
}
