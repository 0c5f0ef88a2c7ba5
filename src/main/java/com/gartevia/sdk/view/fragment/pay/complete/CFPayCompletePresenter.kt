/*
 * Runs the network queries behind the pay-complete screen and forwards their results to the view.
 * The two request functions are injected, and the one-argument constructor wires them to
 * PayCenterEngine's payment-result call and GBoxEngine's VIP-info call. Each observer adds its
 * subscription to one CompositeDisposable in onStart, so onDestroy can cancel requests still
 * running. View calls use a safe call, so results that arrive while view is null are dropped.
 */
package com.gartevia.sdk.view.fragment.pay.complete

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.PayCenterEngine
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.QueryPayResult
import com.gartevia.sdk.pojo.request.QueryPayResultReq

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class CFPayCompletePresenter(
    mView: CFPayCompleteContract.View,
    private val paymentRequest: (String, BaseObserver<QueryPayResult>) -> Unit,
    private val vipRequest: (BaseObserver<CFFYVipInfo>) -> Unit
) : CFBasePresenter<CFPayCompleteContract.View>(mView),
    CFPayCompleteContract.Presenter {

    constructor(mView: CFPayCompleteContract.View) : this(
        mView,
        { orderId, observer ->
            val instance = PayCenterEngine.getInstance()
            instance.request(
                instance.service
                    .queryPayResult(QueryPayResultReq(orderId)),
                observer
            )
        },
        { observer ->
            val instance = GBoxEngine.getInstance()
            instance.request(
                instance.service.getFyVipInfo(),
                observer
            )
        }
    )

    /**
     * Holds in-flight subscriptions; after dispose, a CompositeDisposable disposes any later
     * additions immediately.
     */
    private val requests = CompositeDisposable()

    override fun queryPayResult(orderId: String) {
        paymentRequest.invoke(orderId,
            object : BaseObserver<QueryPayResult>() {

                override fun onStart(disposable: Disposable) {
                    requests.add(disposable)
                }

                // Re-enables the view first, then shows the server message only when it has text.
                override fun onFailure(code: Int, msg: String) {
                    view?.queryPayResultFailed()
                    if (msg.isNotBlank()) {
                        view?.showMessage(msg)
                    }
                }

                // Errors go through onFailure with code 2203, using the exception message or a
                // fixed fallback text when there is none.
                override fun onError(e: Throwable) {
                    onFailure(2203,
                        e.message ?: "查询支付结果失败，请重试")
                }

                override fun onSuccess(t: QueryPayResult) {
                    // Only a payStatus of 2 counts as paid; any other value reports an unpaid
                    // result.
                    view?.queryPayResult(t.payStatus == 2)
                }
            })
    }

    override fun queryUserFyVipLevel() {
        vipRequest.invoke(object : BaseObserver<CFFYVipInfo>() {

            override fun onStart(disposable: Disposable) {
                requests.add(disposable)
            }

            // VIP lookup errors and failures are ignored, which leaves the floating menu
            // unchanged.
            override fun onError(e: Throwable) { }

            override fun onFailure(code: Int, msg: String) { }

            override fun onSuccess(t: CFFYVipInfo) {
                view?.queryUserFyVipLevel(t.vipLevel)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes outstanding queries so that their callbacks stop reaching the view.
        requests.dispose()
    }
}
