/*
 * Checks the new password locally, then sends it with the SMS code to the user-centre service and
 * reports success to the view.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.reset

import com.gartevia.core.common.utils.CFEncryptionUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.request.ResetPwdByTelReq
import com.gartevia.sdk.server.UserCenterService

class CFForgetPwdResetPresenter(mView: CFForgetPwdResetContract.View) :
        CFBasePresenter<CFForgetPwdResetContract.View>(mView),
        CFForgetPwdResetContract.Presenter {

    override fun resetPwdByTel(smsCode: String, newPassword: String, newPasswordAgain: String) {
        // The checks stop at the first failure, so an illegal password is reported before any
        // mismatch and no request is sent.
        if (!CFTextUtil.isLegalPassword(newPassword)) {
            view?.showMessage("请输入6-20位的密码")
            return
        }

        if (newPassword != newPasswordAgain) {
            view?.showMessage("两次密码不一致")
            return
        }

        val req = ResetPwdByTelReq(
                smsCode,
                CFEncryptionUtil.md5(newPassword)
        )
        val observable = UserCenterEngine.getInstance().service.resetPasswordByTel(req)
        // Only success is handled here, and if the view is null by then, onResetSuccess is
        // skipped.
        UserCenterEngine.getInstance().request(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.onResetSuccess()
            }
        })
    }

}
