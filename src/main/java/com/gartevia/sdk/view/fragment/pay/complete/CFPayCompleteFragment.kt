/*
 * Shows the outcome of a payment order and lets the user query it. The fragment starts in a
 * pending state and takes the order id and status from its arguments. It keeps every outcome flag
 * in a PaymentResultState, which survives recreation through the saved bundle. Pressing OK asks
 * the presenter to query the order, and the presenter's callbacks update the state and the labels.
 * The first confirmed success dispatches a paySuccess event and triggers a VIP-level check.
 */
package com.gartevia.sdk.view.fragment.pay.complete

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.weight.menu.FloatMenuManager

class CFPayCompleteFragment : CFKitFragment<CFPayCompletePresenter>(),
    CFPayCompleteContract.View {

    private lateinit var close: AppCompatImageView
    private lateinit var completeIcon: AppCompatImageView
    private lateinit var ok: AppCompatTextView
    private lateinit var tips: AppCompatTextView
    /**
     * Stays empty when the arguments carry no keyParamsId, and the OK handler then refuses to
     * query.
     */
    private var orderId: String = ""
    /**
     * Replaced in onCreate from the saved bundle, so a recreated fragment keeps its success and
     * notification flags.
     */
    private var resultState = PaymentResultState()

    override fun getLayoutIdByStringId(): String = "fragment_cf_pay_complete"

    override fun initView() {
        close = findViewByStringId("cfPayCompleteFgClose")
        close.visibility = View.VISIBLE
        completeIcon = findViewByStringId("cfPayCompleteFgIcon")
        tips = findViewByStringId("cfPayCompleteFgLabel")
        ok = findViewByStringId("cfPayCompleteFgOk")
        // Pending text with a hidden icon until a result is known; changeShowState makes the icon
        // visible.
        tips.text = getString("cf_pay_result_pending")
        completeIcon.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle yields false for both flags, which gives a fresh state.
        resultState = PaymentResultState(
            success = savedInstanceState?.getBoolean(STATE_SUCCESS, false) == true,
            successNotified = savedInstanceState?.getBoolean(STATE_NOTIFIED, false) == true
        )
    }

    override fun loadingData() {
        FloatMenuManager.updateMsgDot()
        arguments?.getString("keyParamsId")?.let { orderId = it }
        // A status of ptc counts as already paid, so no query is needed and OK simply closes the
        // activity.
        if (arguments?.getString("keyParamsStatus") == PTC_CHANNEL) {
            resultState.confirmSuccess()
        }
        // A restored or ptc success redraws at once, and consumeSuccessNotification keeps an
        // already-notified restored success from firing the event again.
        if (resultState.success) {
            changeShowState()
        }
    }

    override fun setListener() {
        close.setOnClickListener { requireActivity().finish() }
        ok.setOnClickListener {
            // After success, OK closes the activity instead of querying.
            if (resultState.success) {
                requireActivity().finish()
                return@setOnClickListener
            }
            if (orderId.isBlank()) {
                showMessage(getString("cf_pay_result_missing_order"))
                return@setOnClickListener
            }
            // beginQuery returns false while a query is in flight, so repeated taps send one
            // request; the button stays disabled until a presenter callback re-enables it.
            if (resultState.beginQuery(orderId)) {
                ok.isEnabled = false
                mPresenter?.queryPayResult(orderId)
            }
        }
    }

    override fun createPresenter(): CFPayCompletePresenter = CFPayCompletePresenter(this)

    override fun queryUserFyVipLevel(level: Int) {
        context?.let {
            // Compares against the stored level, which is 5 when none is stored: a server level of
            // 6 triggers vipLevelUp, while 5 or lower does not. Does nothing once the fragment has
            // no context.
            val vipLevel = SdkRuntimeParams.storageEngine.getInt(it, "fy_vip_level", 5)
            if (level > vipLevel) {
                FloatMenuManager.vipLevelUp()
            }
        }
    }

    /**
     * A completed query with paid false still redraws and shows the not-paid text and failed icon.
     */
    override fun queryPayResult(success: Boolean) {
        resultState.queryCompleted(success)
        ok.isEnabled = true
        changeShowState()
    }

    /**
     * Keeps the success display if success was already confirmed; otherwise it switches back to
     * the query-failed text.
     */
    override fun queryPayResultFailed() {
        resultState.queryFailed()
        ok.isEnabled = true
        if (!resultState.success) {
            tips.text = getString("cf_pay_result_query_failed")
            completeIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * 修改显示状态
     */
    private fun changeShowState() {
        completeIcon.visibility = View.VISIBLE
        if (resultState.success) {
            ok.text = getString("cf_determine")
            tips.text = getString("cf_payment_complete")
            completeIcon.setImageResource(getDrawableId("cf_new_check_green_check_icon"))
            // True only for the first success in this state, so the paySuccess event and the VIP
            // query run once even when this method is called again.
            if (resultState.consumeSuccessNotification()) {
                onCallBack()
                mPresenter?.queryUserFyVipLevel()
            }
        } else {
            tips.text = getString("cf_not_pay_result")
            completeIcon.setImageResource(getDrawableId("cf_new_failed_icon"))
        }
    }

    private fun onCallBack() {
        Taraxacum.dispatchEvent("paySuccess", 0, 0, "")
    }

    /**
     * Both flags go into the bundle so that onCreate can rebuild the state after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_SUCCESS, resultState.success)
        outState.putBoolean(STATE_NOTIFIED, resultState.successNotified)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val STATE_SUCCESS = "payResultSuccess"
        private const val STATE_NOTIFIED = "payResultNotified"
        private const val PTC_CHANNEL = "ptc"
    }

}
