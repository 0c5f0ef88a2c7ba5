/*
 * Checks the phone number, and the code where one is needed, before each call to the user-centre
 * service, and tells the view only when a call succeeds. Both the send and the check carry the
 * CHANGE_PWD SMS type.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.verify

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.SmsType
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.server.UserCenterService

class CFForgetPwdVerifyPresenter(mView: CFForgetPwdVerifyContract.View) :
        CFBasePresenter<CFForgetPwdVerifyContract.View>(mView),
        CFForgetPwdVerifyContract.Presenter {

    override fun getCode(phone: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            // Failed checks show a message string looked up through
            // SdkRuntimeParams.gameMainActivity, which must be set, because the !! throws if it is
            // null.
            val message = CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number")
            view?.showMessage(message)
            return
        }

        // The send also carries the SMS channel from the game configuration.
        val get = UserCenterEngine.getInstance().service.getCode(
                phone,
                SdkRuntimeParams.gameConfig.smsChannel,
                SmsType.CHANGE_PWD.type
        )
        UserCenterEngine.getInstance().request(get, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.sendCodeSuccess()
            }
        })
    }

    override fun verifyCode(phone: String, code: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            val message = CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number")
            view?.showMessage(message)
            return
        }

        // A blank code is rejected before any request is made, once the phone check has passed.
        if (CFTextUtil.isNullOrBlank(code)) {
            val message = CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_input_code")
            view?.showMessage(message)
            return
        }

        val req = UserCenterEngine.getInstance().service.verifyCod(
                phone, code,
                SmsType.CHANGE_PWD.type
        )
        // On success the view reads the phone and code again from its own fields, not from these
        // arguments.
        UserCenterEngine.getInstance().request(req, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.verifyCodeSuccess()
            }
        })
    }

}
