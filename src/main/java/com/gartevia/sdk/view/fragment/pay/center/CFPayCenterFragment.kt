/*
 * Runs the checkout screen of a payment flow. It reads the order from the "keyParamsInfo" argument
 * and shows the account and the price. It asks the presenter for the discount, the voucher count
 * and the platform-coin balance, and asks for pay methods only after the balance arrives. Prices
 * live in CFPayViewModel: setAmount, setDiscount and setVoucherInfo change it, and its observed
 * orderPrice refreshes the payable and discounted labels. Pressing pay creates an order, then
 * createOrderSuccess sends it down the zero-price, platform-coin or "v2" path. A QR dialog, a web
 * page or the completion screen follows, each receiving payBundle.
 */
package com.gartevia.sdk.view.fragment.pay.center

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.adapters.PayMethodFoldAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.pojo.request.BoxCreateRes
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.GamePaysRes
import com.gartevia.sdk.pojo.request.LastPayRes
import com.gartevia.sdk.utils.ScreenUtils
import com.gartevia.sdk.view.fragment.pay.CFPayViewModel
import com.gartevia.sdk.weight.QrCodeDialog
import java.util.Locale

class CFPayCenterFragment :
    CFKitFragment<CFPayCenterPresenter>(),
    CFPayCenterContract.View, ILandingListener,
    PayMethodFoldAdapter.OnSelectChangeListener {

    private lateinit var warning: AppCompatImageView
    private lateinit var methodView: RecyclerView
    private lateinit var discountAmountView: AppCompatTextView
    private lateinit var closeButton: AppCompatImageView
    private lateinit var nowPayment: AppCompatTextView
    private lateinit var morePayMethods: LinearLayoutCompat
    private lateinit var currentVoucher: AppCompatTextView
    /**
     * Filled in initView. Later code dereferences it with !!, so the fragment cannot work without
     * the "keyParamsInfo" argument.
     */
    private var cfSdkPayInfo: CFSdkPayInfo? = null
    /**
     * Set only through onSelectChange. The pay button refuses to continue while it is null.
     */
    private var currentPayMethod: GamePaysRes? = null
    private val methodList = ArrayList<GamePaysRes>()
    private val methodAdapter = PayMethodFoldAdapter(methodList)
    private lateinit var orderPriceModel: CFPayViewModel
    /**
     * Set to true once an order is created, and nothing in this class resets it. After that the
     * pay button ignores every click, so the same screen cannot place a second order.
     */
    private var isClick = false
    /**
     * Gathers the order id and status for the completion screen. lastPaySuccess overwrites the id
     * that createOrderSuccess first stored.
     */
    private val payBundle = Bundle()

    override fun loadingDataEveryTimeTheViewBound() {
        super.loadingDataEveryTimeTheViewBound()
        // Depends on initView having already created orderPriceModel. The observer is tied to
        // viewLifecycleOwner, so a rebound view gets a fresh subscription.
        observeOrderPrice()
    }

    @Suppress("DEPRECATION")
    override fun initView() {
        // API 33 and above use the typed getParcelable. Older versions fall back to the deprecated
        // overload, which is why the method carries the Suppress annotation.
        cfSdkPayInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("keyParamsInfo", CFSdkPayInfo::class.java)
        } else {
            arguments?.getParcelable("keyParamsInfo")
        }

        orderPriceModel = ViewModelProvider(this)[CFPayViewModel::class.java]

        warning = findViewByStringId("cfPayCenterFgWarning")
        findViewByStringId<AppCompatTextView>("cfPayCenterFgCurrentAccount").apply {
            // The layout text is itself the format pattern, filled here with the user name.
            text = String.format(text.toString(), SdkRuntimeParams.loginUser.userName)
        }
        findViewByStringId<AppCompatTextView>("cfPayCenterFgCurrentPrice").apply {
            // Amounts are stored in hundredths, so an amount of 650 displays as 6.5.
            text = String.format(text.toString(), cfSdkPayInfo!!.amount / 100.0)
        }
        findViewByStringId<AppCompatTextView>("cfPayCenterFgDiscountLimit").apply {
            visibility = View.INVISIBLE
        }
        findViewByStringId<AppCompatTextView>("cfPayCenterFgDiscountPrice").apply {
            text = String.format(text.toString(), 0.0)
        }
        discountAmountView = findViewByStringId("cfPayCenterFgDiscounted")
        // Seeds the view model with the original amount, which later discounts and vouchers
        // reduce.
        orderPriceModel.setAmount(cfSdkPayInfo!!.amount)
        closeButton = findViewByStringId("cfPayCenterFgClose")
        methodView = findViewByStringId("cfPayCenterFgMethodView")
        methodView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = if (ScreenUtils.isPortrait(requireContext())) {
                LinearLayoutManager.VERTICAL
            } else {
                LinearLayoutManager.HORIZONTAL
            }
        }
        methodView.adapter = methodAdapter
        morePayMethods = findViewByStringId("cfPayCenterFgMore")
        currentVoucher = findViewByStringId("cfPayCenterFgCurrentVoucher")
        nowPayment = findViewByStringId("cfPayCenterFgPayment")
    }

    override fun loadingData() {
        mPresenter?.getDiscountInfo()
        mPresenter?.getVoucherList()
        // The pay-method request is chained inside userPtcBalance rather than issued here.
        mPresenter?.getUserPtcBalance()
    }

    override fun onResume() {
        super.onResume()
        view?.also { v ->
            v.isFocusableInTouchMode = true
            v.requestFocus()
            // Returns true for Back so the key is consumed. The user can then leave only through
            // the close button, which reports cancellation.
            v.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    override fun setListener() {
        warning.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("keyParamsId", methodAdapter.getActivityDescUrl())
            navigation2Fragment(fragmentNameId = "cfWebFragment", args = bundle)
        }
        methodAdapter.setOnSelectChangeListener(this)
        currentVoucher.setOnClickListener {
            val bundle = Bundle()
            // The voucher screen receives the original amount. Its choice comes back through
            // onLanding.
            bundle.putInt("keyParamsInfo", cfSdkPayInfo!!.amount)
            navigation2Fragment(fragmentNameId = "cfVoucherFragment", args = bundle)
        }
        morePayMethods.setOnClickListener{
            methodAdapter.openFold()
            morePayMethods.visibility = View.GONE
        }
        nowPayment.setOnClickListener{
            // The checks run in order: a repeat click, then a missing method, then too few
            // platform coins. For example, a price of 600 against a balance of 500 stops with a
            // toast.
            if (isClick) return@setOnClickListener
            if (currentPayMethod == null) {
                showMessage("请选择支付方式")
                return@setOnClickListener
            }
            if (isPtcPayMethod()) {
                if (SdkRuntimeParams.loginUser.currency < orderPriceModel.orderPrice_2) {
                    showToast("平台币不足")
                    return@setOnClickListener
                }
            }
            // Relies on orderPrice already holding a value, because of the !! dereferences.
            mPresenter?.createOrder(
                cfSdkPayInfo!!,
                orderPriceModel.orderPrice.value!!.discount,
                orderPriceModel.orderPrice_2,
                orderPriceModel.orderPrice.value!!.voucherId
            )
        }
        closeButton.setOnClickListener {
            // Reports a cancelled payment to listeners before closing the hosting activity.
            Taraxacum.dispatchEvent("payFailed", 0, 0, "支付取消")
            requireActivity().finish()
        }
    }

    override fun onSelectChange(gamePayRes: GamePaysRes?) {
        currentPayMethod = gamePayRes
        // The label must be rebuilt because platform-coin and money methods format the price
        // differently.
        printNeedPayPriceText()
    }

    private fun printNeedPayPriceText() {
        // With orderPrice_2 = 600, a platform-coin method shows the raw 600 followed by "平台币". Any
        // other method formats 600 / 100.0 = 6.0.
        val needPayText = if (isPtcPayMethod()) {
            val currency = orderPriceModel.orderPrice_2
             "需支付: ￥$currency" + "平台币"
        } else {
            String.format(
                Locale.CHINA,
                getString("cf_need_pay_format"), orderPriceModel.orderPrice_2 / 100.0
            )
        }
        nowPayment.text = needPayText
    }

    private fun printDiscountPriceText() {
        discountAmountView.text = String.format(
            Locale.CHINA,
            getString("cf_discounted_format"),
            (cfSdkPayInfo!!.amount - orderPriceModel.orderPrice_2) / 100.0
        )
    }

    private fun observeOrderPrice() {
        // The emitted value is ignored, and both label methods read orderPrice_2 directly.
        orderPriceModel.orderPrice.observe(viewLifecycleOwner) { _ ->
            printNeedPayPriceText()
            printDiscountPriceText()
        }
    }

    override fun getDiscountInfo(info: BoxDiscountInfoRes) {
        // Stored globally, then pushed into the view model. That recalculates the price and fires
        // the observer.
        SdkRuntimeParams.gameDiscountInfo = info
        orderPriceModel.setDiscount(
            SdkRuntimeParams.gameDiscountInfo.discountType,
            SdkRuntimeParams.gameDiscountInfo.discountValue
        )
    }

    override fun userPtcBalance(balance: Int) {
        // The balance is stored before pay methods load, so the pay-click check compares against a
        // fresh balance.
        SdkRuntimeParams.loginUser.currency = balance
        mPresenter?.getPayMethod(cfSdkPayInfo?.amount ?: 0)
    }

    override fun getPayMethod(methodList: ArrayList<GamePaysRes>) {
        methodAdapter.setData(methodList)
        // Preselects the first method in the newly loaded list.
        methodAdapter.select(0)
        morePayMethods.visibility = if (methodAdapter.hasGone()) View.VISIBLE else View.GONE
        // The warning icon appears only when the adapter reports a non-blank activity description
        // URL.
        warning.visibility = if (methodAdapter.getActivityDescUrl().isBlank()) View.GONE else View.VISIBLE
    }

    override fun createOrderSuccess(boxCreateRes: BoxCreateRes) {
        // Locks the pay button before any payment path starts.
        isClick = true
        payBundle.putString("keyParamsId", boxCreateRes.orderId)
        currentPayMethod?.also { method ->
            val payChannel = method.payChannel
            // A payable price of 0 or less takes priority over the channel, so a "ptc" method with
            // price 0 still goes through purchaseFor0Yuan. After that, any channel containing
            // "ptc" is tried before any containing "v2".
            if (orderPriceModel.orderPrice_2 <= 0) {
                mPresenter?.purchaseFor0Yuan(
                    boxCreateRes.orderId,
                    method.payChannel,
                    method.payChildChannel
                )
            } else if (payChannel.contains("ptc")) {
                mPresenter?.ptcPay(boxCreateRes.orderId)
            } else if (payChannel.contains("v2")) {
                mPresenter?.lastPayMethod(method, boxCreateRes)
            } else {
                showToast("不支持的支付方式")
            }
        } ?: showToast("请选择支付方式")
    }

    override fun ptcPaySuccess() {
        // Pops the top entry off the host's back stack before opening the completion screen, so
        // Back does not return to this screen.
        Navigation.findNavController(requireActivity(), getId("cfMainAcHostFragment")).popBackStack()
        payBundle.putString("keyParamsStatus", "ptc")
        navigation2Fragment(fragmentNameId = "cfPayCompleteFragment", args = payBundle)
    }

    override fun lastPaySuccess(lastPayRes: LastPayRes) {
        // A null context means the fragment is detached, so it must not navigate or open dialogs.
        if (context == null) {
            showMessage("未知错误")
            return
        }
        // Replaces the stored order id with the one echoed in the pay response.
        payBundle.putString("keyParamsId", lastPayRes.order.orderId)
        SdkRuntimeParams.lastPayRes = lastPayRes
        // A QR child channel shows the code in a dialog, and navigation happens only when the
        // dialog is dismissed. A blank image returns without showing or navigating anything.
        if (currentPayMethod?.payChildChannel?.contains("qrcode") == true) {
            val imgSrc = lastPayRes.params.imgSrc ?: ""
            if (CFTextUtil.isNullOrBlank(imgSrc)) return
            QrCodeDialog(requireContext(), imgSrc).apply {
                // 关闭监听
                setOnDismissListener {
                    Navigation.findNavController(requireActivity(), getId("cfMainAcHostFragment"))
                        .popBackStack()
                    navigation2Fragment(fragmentNameId = "cfPayCompleteFragment", args = payBundle)
                }
                show()
            }
            return
        }
        // Copies payBundle so the web-only keys stay out of the shared bundle.
        val bundle = Bundle(payBundle)
        bundle.putString("payWebUrl", lastPayRes.params.tn)
        bundle.putString("payWebReferer", lastPayRes.params.referer)
        navigation2Fragment(fragmentNameId = "cfPayWebFragment", args = bundle)
    }

    private fun isPtcPayMethod() : Boolean {
        return currentPayMethod?.payChannel?.contains("ptc") == true
    }


    override fun getVoucherListSuccess(cfMyVoucherList: CFMyVoucherList) {
        // Fills the voucher label's own format pattern with the voucher count.
        currentVoucher.text = String.format(currentVoucher.text.toString(), cfMyVoucherList.total)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_pay_center"
    }

    override fun createPresenter(): CFPayCenterPresenter {
        // Registered while the presenter is created and removed in onDestroy, so voucher results
        // reach this fragment only during that span.
        Taraxacum.registerLandingListener(this, "selectVoucherSuccess")
        return CFPayCenterPresenter(this)
    }

    override fun onDestroy() {
        Taraxacum.unregisterLandingListener(this, "selectVoucherSuccess")
        super.onDestroy()
    }

    override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        if (topic == "selectVoucherSuccess") {
            // A null result means the user chose no voucher, so the label is reset and the voucher
            // is cleared from the price.
            if (obj == null) {
                currentVoucher.text = "不使用代金券>"
                orderPriceModel.setVoucherInfo("", 0)
            } else {
                (obj as CFVoucherInfo).also {
                    // For example, a voucher with requireAmount 2000 on a 1500 order is rejected,
                    // and the previous label and voucher stay in place.
                    if (cfSdkPayInfo!!.amount < it.requireAmount) {
                        showToast("不满足使用条件")
                        return
                    }
                    currentVoucher.text = String.format(
                        Locale.CHINA,
                        getString("cf_discount_price_format") + ">",
                        it.reduceAmount / 100.0
                    )
                    // Showing reduceAmount / 100.0 matches the hundredths unit, so 300 displays as
                    // 3.0.
                    orderPriceModel.setVoucherInfo(it.voucherId, it.reduceAmount)
                }
            }

        }
    }
}
