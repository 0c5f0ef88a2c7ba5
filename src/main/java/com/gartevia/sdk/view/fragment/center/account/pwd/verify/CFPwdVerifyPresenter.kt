/*
 * Validates input locally, then sends the SMS-code and verify requests through UserCenterEngine
 * and reports success to the view. Both methods reject a phone that fails the Chinese phone-number
 * check by showing a message and sending no request. Only onSuccess is overridden, so failures are
 * left to LoadingObserver's own handling.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.verify

import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver

/**
 * 重置密码-验证
 */
class CFPwdVerifyPresenter(mView: CFPwdVerifyContract.View) :
    CFBasePresenter<CFPwdVerifyContract.View>(mView), CFPwdVerifyContract.Presenter {
    /**
     * 发送验证码
     */
    override fun getCode(phone: String,type:String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)){
            view?.showMessage("手机号格式不正确")
            return
        }
        // The channel argument comes from SdkRuntimeParams.gameConfig, not from the caller.
        val codeObservable = UserCenterEngine.instance.service
            .getCode(phone,SdkRuntimeParams.gameConfig.smsChannel,type)
        UserCenterEngine.instance.request(codeObservable,object :LoadingObserver<String>(this){
            override fun onSuccess(t: String) {
                view?.sendCodeSuccess()
            }
        })
    }

    /**
     * 验证验证码
     */
    override fun verifyCode(phone: String, type: String,code: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)){
            view?.showMessage("手机号格式不正确")
            return
        }
        // This runs only after the phone check passes, so a bad phone with an empty code shows
        // just the phone message.
        if (CFTextUtil.isNullOrBlank(code)){
            view?.showMessage("验证码不能为空")
            return
        }
        val verifyObservable = UserCenterEngine.instance.service
            .verifyCod(phone,code,type)
        UserCenterEngine.instance.request(verifyObservable,object :LoadingObserver<String>(this){
            override fun onSuccess(t: String) {
                view?.verifyCodeSuccess()
            }
        })
    }

}
