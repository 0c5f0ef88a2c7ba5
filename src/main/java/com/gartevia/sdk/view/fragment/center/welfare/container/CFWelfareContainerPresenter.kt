/*
 * Fetches share-invite info, the gift and rebate type lists and the first voucher page together,
 * then tells the view which welfare sections have content. The three requests are subscribed on
 * the IO scheduler. zip waits for one result from each, and the combined result is handled on the
 * main thread. When the gift/rebate call or the voucher call reports failure, the view shows that
 * call's message instead, and a thrown error shows its own message or a fallback text. Each
 * subscription is kept in a composite so onDestroy can cancel it.
 */
package com.gartevia.sdk.view.fragment.center.welfare.container

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.pojo.CFShareInvite
import com.gartevia.sdk.pojo.CFVoucherList
import com.gartevia.sdk.pojo.GiftRebateTypeList
import com.gartevia.sdk.pojo.request.GiftRebateTypeReq
import com.gartevia.sdk.pojo.request.VoucherReq

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @description： 福利界面容器页 Presenter
 */
class CFWelfareContainerPresenter(mView: CFWelfareContainerContract.View) :
    CFBasePresenter<CFWelfareContainerContract.View>(mView),
    CFWelfareContainerContract.Presenter {

    /**
     * Collects the subscriptions made by getWelfareTypeData. Calling clear in onDestroy disposes
     * them so no callback reaches a destroyed view, and the container stays usable afterwards.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getWelfareTypeData() {
        val shareInviteInfoObservable: Observable<NetworkResult<CFShareInvite>> =
            GBoxEngine.getInstance().service.getShareInviteInfo()
        val giftTypeObservable: Observable<NetworkResult<GiftRebateTypeList>> =
            GBoxEngine.getInstance().service.getGiftAndRebateTypeList(GiftRebateTypeReq())
        val voucherListObservable: Observable<NetworkResult<CFVoucherList>> =
            GBoxEngine.getInstance().service.getVoucher(VoucherReq(page = 1))

        // zip emits only once all three sources have emitted, and an error from any of them goes
        // straight to the error callback. The three results are nested in Pairs because a Pair
        // holds only two values.
        val disposable: Disposable = Observable.zip(
            shareInviteInfoObservable,
            giftTypeObservable,
            voucherListObservable
        ) { shareResult: NetworkResult<CFShareInvite>, giftRebateResult: NetworkResult<GiftRebateTypeList>, voucherResult: NetworkResult<CFVoucherList> ->
            Pair(shareResult, Pair(giftRebateResult, voucherResult))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair: Pair<NetworkResult<CFShareInvite>, Pair<NetworkResult<GiftRebateTypeList>, NetworkResult<CFVoucherList>>> ->
                val shareInviteInfoResult: NetworkResult<CFShareInvite> = pair.first
                val giftTypeResult: NetworkResult<GiftRebateTypeList> = pair.second.first
                val voucherListResult: NetworkResult<CFVoucherList> = pair.second.second
                if (giftTypeResult.isSuccess && voucherListResult.isSuccess) {
                    val haveGift: Boolean = giftTypeResult.data.giftTypeList.isNotEmpty()
                    val haveRebate: Boolean = giftTypeResult.data.rebateTypeList.isNotEmpty()
                    val haveVoucher: Boolean = voucherListResult.data.voucherList.isNotEmpty()
                    val openSharing: Boolean = shareInviteInfoResult.data.isOpen
                    view?.welfareTypeData(
                        haveGift,
                        haveRebate,
                        haveVoucher,
                        openSharing
                    )
                } else {
                    // If the gift types call succeeded, the voucher call must be the one that
                    // failed. Otherwise the gift call's message is shown, even when both calls
                    // failed.
                    val resultFail: NetworkResult<*> =
                        if (giftTypeResult.isSuccess) voucherListResult else giftTypeResult
                    view?.showMessage(resultFail.msg)
                }
            }, { error: Throwable -> view?.showMessage(error.message ?: "未知错误") })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
