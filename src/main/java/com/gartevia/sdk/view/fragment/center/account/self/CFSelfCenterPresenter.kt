/*
 * Backs the self-center screen by running its network requests and handing each result to the
 * view. Balance, banner and report requests go through GBoxEngine with a LoadingObserver, and
 * their success bodies are forwarded to the view or ignored. getWelfareTypeData zips two requests
 * into one subscription held in disposables, which onDestroy clears. A failed welfare pair shows
 * one server message, and a thrown error shows its message or a fixed fallback text. initMenu
 * builds the menu list from the two welfare flags and the login user's state without any network
 * call. Every callback goes through the nullable view, so a result that arrives with no view
 * attached is dropped.
 */
package com.gartevia.sdk.view.fragment.center.account.self

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.NetworkResult
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFBannerList
import com.gartevia.sdk.pojo.CFSelfCenterMenu
import com.gartevia.sdk.pojo.CFUserBalance
import com.gartevia.sdk.pojo.CFVoucherList
import com.gartevia.sdk.pojo.GiftRebateTypeList
import com.gartevia.sdk.pojo.request.BannerReq
import com.gartevia.sdk.pojo.request.GiftRebateTypeReq
import com.gartevia.sdk.pojo.request.ReportVipCustomReq
import com.gartevia.sdk.pojo.request.VoucherReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CFSelfCenterPresenter(mView: CFSelfCenterContract.View) :
    CFBasePresenter<CFSelfCenterContract.View>(mView), CFSelfCenterContract.Presenter {

    /**
     * Holds only the zipped welfare subscription, since the other requests are handed to
     * GBoxEngine and not tracked here.
     */
    private val disposables = CompositeDisposable()

    override fun getUserPtcBalance() {
        GBoxEngine.instance.request(GBoxEngine.instance.service.getUserPtcBalance(),
            object : LoadingObserver<CFUserBalance>(this) {
                override fun onSuccess(result: CFUserBalance) {
                    // Only the currency field of the balance reaches the view.
                    view?.getUserPtcBalance(result.currency)
                }
            })
    }

    override fun getBannerList() {
        GBoxEngine.instance
            .request(GBoxEngine.instance.service.bannerList(BannerReq()), object : LoadingObserver<CFBannerList>(this) {
                override fun onSuccess(result: CFBannerList) {
                    view?.getBannerList(result)
                }
            })
    }

    override fun reportCustomId(customId: Int) {
        // Uses requestDoNotRetry instead of request, unlike the other calls here.
        GBoxEngine.instance.requestDoNotRetry(
            GBoxEngine.instance.service.reportVipCustom(ReportVipCustomReq(customId)),
            object : LoadingObserver<Any?>(this) {
                // The report's response body is not used.
                override fun onSuccess(result: Any?) {
                }
            }
        )
    }

    override fun getWelfareTypeData() {
        val giftGiftObservable: Observable<NetworkResult<GiftRebateTypeList>> = GBoxEngine.instance.service.getGiftAndRebateTypeList(GiftRebateTypeReq())
        // Only page 1 of vouchers is fetched, so hasVoucher reflects whether that first page has
        // any entries.
        val voucherObservable: Observable<NetworkResult<CFVoucherList>> = GBoxEngine.instance.service.getVoucher(VoucherReq(page = 1))
        // Both requests must succeed before the welfare entries are reported to the view
        disposables.add(Observable.zip(giftGiftObservable, voucherObservable) { giftAndRebateResult: NetworkResult<GiftRebateTypeList>, voucherResult: NetworkResult<CFVoucherList> ->
            Pair(giftAndRebateResult, voucherResult)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                if (pair.first.isSuccess && pair.second.isSuccess) {
                    // The data casts run only after both isSuccess checks. For example, two rebate
                    // types and an empty voucher page give welfareTypeData(true, false).
                    val hasRebate: Boolean = (pair.first.data as GiftRebateTypeList).rebateTypeList.isNotEmpty()
                    val hasVoucher: Boolean = (pair.second.data as CFVoucherList).voucherList.isNotEmpty()
                    view?.welfareTypeData(hasRebate, hasVoucher)
                } else {
                    // Only one message is shown, so when both requests fail, the gift-and-rebate
                    // message wins.
                    val failedMsg: String = if (!pair.first.isSuccess) pair.first.msg else pair.second.msg
                    view?.showMessage(failedMsg)
                }
            }, { throwable: Throwable ->
                view?.showMessage(throwable.message ?: "未知错误")
            })
        )
    }

    override fun initMenu(hasRebate: Boolean, hasVoucher: Boolean) {
        // The order of adds is the display order: orders, vouchers if any, gift packs, rebates if
        // any, password, phone, real name, version. With both flags false the list has 6 entries,
        // and with both true it has 8.
        val menuList = ArrayList<CFSelfCenterMenu>()
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_order_list_icon",
                "cf_order_list",
                "",
                "cfOrderListFragment", "", ""
            )
        )
        if (hasVoucher) {
            menuList.add(
                CFSelfCenterMenu(
                    "cf_new_voucher_icon",
                    "cf_my_voucher",
                    "",
                    "cfMyVoucherFragment", "", ""
                )
            )
        }
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_gift_pack_icon",
                "cf_my_gift_pack",
                "",
                "cfMyGiftFragment", "", ""
            )
        )
        if (hasRebate) {
            // The dot state is read once from the LiveData's current value, so a null value gives
            // false, and a later change needs another initMenu call.
            val msgDot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value
            menuList.add(
                CFSelfCenterMenu(
                    "cf_new_rebate_icon",
                    "cf_my_rebate",
                    "",
                    "cfMyRebateFragment", "", "",
                    msgDot?.userRebateUpdate() ?: false
                )
            )
        }
        // When loginUser.flag is true, the third and fifth values are empty. When it is false,
        // they become "cf_set_pwd" and "cfPwdSetFragment".
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_lock_black_icon",
                "cf_modify_pwd",
                if (SdkRuntimeParams.loginUser.flag) "" else "cf_set_pwd",
                "cfPwdVerifyFragment",
                if (SdkRuntimeParams.loginUser.flag) "" else "cfPwdSetFragment",
                ""
            )
        )
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_bind_phone_icon",
                "cf_binding_phone",
                "",
                "cfBindPhoneShowFragment", "", ""
            )
        )
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_real_name_black_icon",
                "cf_real_name_info",
                "",
                "cfMyRealNameFragment", "", ""
            )
        )

        // This is the only entry without a fragment name, and its last value is a fixed version
        // text.
        menuList.add(
            CFSelfCenterMenu(
                "cf_new_version_icon",
                "cf_version_info",
                "",
                "", "", "2.2.4"
            )
        )

        // The list is delivered synchronously on the calling thread.
        view?.getMenuList(menuList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending zip subscription but leaves the composite usable.
        disposables.clear()
    }
}
