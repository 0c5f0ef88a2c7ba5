/*
 * Checks a phone number locally, asks the user-center service to send an SMS code to it, and then
 * checks the code the user enters. Failed local checks show a localized message on the view and
 * stop before any request. Successful requests are reported back through the view's callbacks.
 * Both requests pass the same SmsType.UNBIND value, so the code sent by getCode is checked under
 * that same type.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.verify

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.SmsType
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver

/**
 * @Description: 修改或绑定手机
 */
class CFBindPhoneVerifyPresenter(mView: CFBindPhoneVerifyContract.View) : CFBasePresenter<CFBindPhoneVerifyContract.View>(mView),
    CFBindPhoneVerifyContract.Presenter {
    override fun getCode(phone: String) {
        // The localized message is looked up through SdkRuntimeParams.gameMainActivity. The `!!`
        // throws if that activity is null when an invalid number is entered.
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number"
                )
            )
            return
        }
        // The send request also passes the SMS channel from the game config.
        val observable = UserCenterEngine.instance.service.getCode(
            phone, SdkRuntimeParams.gameConfig.smsChannel,
            SmsType.UNBIND.type
        )
        // This presenter is handed to LoadingObserver, and only the success case is overridden
        // here.
        UserCenterEngine.instance.request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.sendCodeSuccess()
            }
        })
    }

    override fun verifyCode(phone: String, code: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number"
                )
            )
            return
        }
        // A blank code is rejected locally, after the phone check has passed.
        if (CFTextUtil.isNullOrBlank(code)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_input_code"
                )
            )
            return
        }
        // No channel is passed here, only the phone, the code and the type.
        val observable = UserCenterEngine.instance.service.verifyCod(
            phone, code,
            SmsType.UNBIND.type
        )
        UserCenterEngine.instance.request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.verifyCodeSuccess()
            }
        })
    }

}
