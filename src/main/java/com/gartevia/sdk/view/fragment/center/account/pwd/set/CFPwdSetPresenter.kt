/*
 * Checks the password input, then sends the request through UserCenterEngine with a
 * LoadingObserver built on this presenter. Each check that fails shows a message on the view and
 * returns, so only the first problem is reported. Passwords are MD5-hashed before they are put
 * into the request objects. When a request succeeds, the view's resetPwdSuccess is called.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.set

import com.gartevia.core.common.utils.CFEncryptionUtil
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.request.PhoneRegReq
import com.gartevia.sdk.pojo.request.ResetPwdByTelReq
import com.gartevia.sdk.server.UserCenterService

class CFPwdSetPresenter(mView: CFPwdSetContract.View) :
    CFBasePresenter<CFPwdSetContract.View>(mView), CFPwdSetContract.Presenter {

    override fun setPwd(phone: String, password: String, againPwd: String) {
        // The checks run in this order: phone format, matching entries, then password rules. For
        // example, "abc" and "abd" are reported as a mismatch before their length is checked.
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            view?.showMessage("手机号码格式不正确")
            return
        }
        if (password != againPwd) {
            view?.showMessage("两次密码输入不一致")
            return
        }
        if (!CFTextUtil.isLegalPassword(password)) {
            view?.showMessage("请输入6至20位的密码")
            return
        }
        val req = PhoneRegReq(phone, CFEncryptionUtil.md5(password))
        val mService =
            UserCenterEngine.getInstance().service as UserCenterService
        val observable = mService.phoneReg(req)
        UserCenterEngine.getInstance()
            .request(observable, object : LoadingObserver<String>(this) {
                override fun onSuccess(t: String) {
                    // The safe call skips the callback when the view is null by the time the
                    // response arrives.
                    view?.resetPwdSuccess()
                }
            })
    }

    override fun resetPwd(newPwd: String, againPwd: String, code: String?) {
        // This checks the password rules first, then the match, then the code.
        if (!CFTextUtil.isLegalPassword(newPwd) or !CFTextUtil.isLegalPassword(newPwd)) {
            view?.showMessage(
                "${
                    CFResourceUtil.getString(
                        SdkRuntimeParams.gameMainActivity!!,
                        "cf_please_enter_6_in_20_pwd"
                    )
                }"
            )
            return
        }
        if (newPwd != againPwd) {
            view?.showMessage("两次密码输入不一致")
            return
        }

        if (CFTextUtil.isNullOrBlank(code)) {
            view?.showMessage("验证码错误")
            return
        }
        val assembleNewPwd = CFEncryptionUtil.md5(newPwd)
        // The `!!` relies on the check above having already returned when code was null.
        val mResetPwdByTelReq = ResetPwdByTelReq(code!!, assembleNewPwd)
        val mService =
            UserCenterEngine.getInstance().service as UserCenterService
        val observable = mService.resetPasswordByTel(mResetPwdByTelReq)
        UserCenterEngine.getInstance()
            .request(observable, object : LoadingObserver<String>(this) {
                override fun onSuccess(t: String) {
                    view?.resetPwdSuccess()
                }
            })

    }

}
