/*
 * Presenter that checks the user's input and sends the user-center requests for binding a phone.
 * Each method builds a call from UserCenterEngine's service and runs it through the engine's
 * request with a LoadingObserver tied to this presenter. On success it calls the matching view
 * callback, and failures are left to LoadingObserver. Sending and verifying both use SmsType.BIND,
 * so verifyCode checks a code issued by getCode.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.set

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.SmsType
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.request.BindTelReq
import com.gartevia.sdk.pojo.request.ChangeTelReq

class CFBindPhoneSetPresenter(mView: CFBindPhoneSetContract.View) :
    CFBasePresenter<CFBindPhoneSetContract.View>(mView), CFBindPhoneSetContract.Presenter {

    override fun getCode(phone: String) {
        // An invalid number stops here before any network call. The message lookup needs
        // gameMainActivity to be non-null, or the !! throws.
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            val string = CFResourceUtil.getString(
                SdkRuntimeParams.gameMainActivity!!,
                "cf_please_enter_the_correct_phone_number"
            )
            view?.showMessage(string)
            return
        }


        // The SMS channel comes from the game config, and the BIND type marks what the code is
        // for.
        val code = UserCenterEngine.getInstance().service.getCode(
            phone,
            SdkRuntimeParams.gameConfig.smsChannel,
            SmsType.BIND.type
        )

        UserCenterEngine.getInstance().request(code, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.sendCodeSuccess()
            }
        })
    }

    override fun verifyCode(phone: String, code: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            val string = CFResourceUtil.getString(
                SdkRuntimeParams.gameMainActivity!!,
                "cf_please_enter_the_correct_phone_number"
            )
            view?.showMessage(string)
            return
        }

        // An empty or blank code stops locally with a prompt. The code's format is left for the
        // server to check.
        if (CFTextUtil.isNullOrBlank(code)) {
            val string =
                CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!, "cf_please_input_code")
            view?.showMessage(string)
            return
        }


        // Uses the same BIND type as getCode so the server matches this code against the one it
        // sent.
        val observable = UserCenterEngine.getInstance().service.verifyCod(
            phone,
            code,
            SmsType.BIND.type
        )

        UserCenterEngine.getInstance().request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.verifyCodeSuccess()
            }
        })
    }

    /**
     * Does no validation of its own and relies on verifyCode having passed first.
     */
    override fun bindPhone(phone: String, code: String) {


        val req = BindTelReq(phone, code)

        val observable =
            UserCenterEngine.getInstance().service.bindTel(req)

        UserCenterEngine.getInstance().request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.bindPhoneSuccess()
            }
        })
    }

    override fun changeBindPhone(phone: String, code: String, oldCode: String) {

        // The constructor takes phone, oldCode, then the new code, which is a different order from
        // this method's parameters.
        val req = ChangeTelReq(phone, oldCode, code)

        val observable =
            UserCenterEngine.getInstance().service.changeTel(req)

        UserCenterEngine.getInstance().request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.changeBindPhoneSuccess()
            }
        })
    }

}
