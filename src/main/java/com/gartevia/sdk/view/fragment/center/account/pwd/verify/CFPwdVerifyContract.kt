/*
 * Pairs a view and a presenter for the first password-reset step, which sends an SMS code and then
 * verifies it.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.verify

import com.gartevia.core.kit.base.CFBaseContract

/**
 * 重置密码-步骤一，验证
 */
interface CFPwdVerifyContract {

    interface View:CFBaseContract.View{

        fun sendCodeSuccess()

        fun verifyCodeSuccess()
    }

    /**
     * Each request's success is reported back through the matching View callback.
     */
    interface Presenter:CFBaseContract.Presenter{

        /**
         * 发送验证码
         */
        fun getCode(phone:String,type:String)

        /**
         * 验证验证码
         */
        fun verifyCode(phone:String,type:String,code:String)
    }
}
