/*
 * Shows one points-redeemable product passed in as JSON arguments and lets the user exchange it
 * after confirming in a dialog. loadingData parses the product into scoreProduct, which the
 * dialog's confirm handler later reads to send its id to the presenter. When the presenter reports
 * success, the view callback writes the returned points into the activity-scoped view model and
 * pops back. Missing or unparseable arguments also pop back immediately.
 */
package com.gartevia.sdk.view.fragment.center.score.product

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFScoreProduct
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.TipsDialog
import com.google.gson.Gson

internal class CFScoreProductFragment : CFKitFragment<CFScoreProductPresenter>(),
    CFScoreProductContract.View {

    private lateinit var back: AppCompatImageView
    private lateinit var productIcon: AppCompatImageView
    private lateinit var productName: AppCompatTextView
    private lateinit var productScore: AppCompatTextView
    private lateinit var productDesc: AppCompatTextView
    private lateinit var exchangeNow: AppCompatButton

    /**
     * Scoped to the hosting activity, so the balance posted here outlives this fragment and
     * reaches any fragment sharing that activity's instance.
     */
    private val shareViewModel by activityViewModels<CFCenterViewModel>()

    /**
     * Stays null until loadingData parses the arguments; the confirm handler sends a request only
     * when it is set.
     */
    private var scoreProduct: CFScoreProduct? = null

    private val dialogClickListener = object : TipsDialog.DialogClickListener {
        override fun onCancelClick(dialog: TipsDialog) {
        }

        // Dismisses before requesting; if no product was parsed, nothing is sent.
        override fun onConfirmClick(dialog: TipsDialog) {
            dialog.dismiss()
            scoreProduct?.let {
                mPresenter?.exchangeGoods(it.id)
            }
        }
    }

    override fun getLayoutIdByStringId(): String = "fragment_cf_score_product"

    override fun createPresenter(): CFScoreProductPresenter? = CFScoreProductPresenter(this)

    override fun initView() {
        back = findViewByStringId("cfScoreProductFgReturn")
        productIcon = findViewByStringId("cfScoreProductFgImg")
        productName = findViewByStringId("cfScoreProductFgName")
        productScore = findViewByStringId("cfScoreProductFgScore")
        productDesc = findViewByStringId("cfScoreProductFgDesc")
        exchangeNow = findViewByStringId("cfScoreProductFgExchange")
    }

    override fun setListener() {
        back.setOnClickListener {
            findNavController().popBackStack()
        }
        exchangeNow.setOnClickListener {
            //确认后发起兑换请求
            TipsDialog(requireContext())
                .setMessage("确定消耗${scoreProduct?.points}积分兑换此商品吗？")
                .setClickListener(dialogClickListener)
                .show()
        }
    }

    override fun loadingData() {
        // Absent arguments and a missing key both collapse to an empty string, so the blank check
        // below covers both cases.
        val paramsInfo = arguments?.getString("keyParamsInfo", "") ?: ""
        if (paramsInfo.isBlank()) {
            findNavController().popBackStack()
            return
        }
        // Gson can return null for input such as the JSON literal null; the elvis branch below
        // then leaves the screen instead of showing empty fields.
        scoreProduct = Gson().fromJson(paramsInfo, CFScoreProduct::class.java)
        scoreProduct?.run {
            SdkRuntimeParams.imageEngine.load(requireContext(), icon, productIcon)
            productName.text = name
            // The format string is looked up by resource name and receives the product's points as
            // its single argument.
            productScore.text = String.format(getString("cf_score_format"), points)
            productDesc.text = describe
        } ?: findNavController().popBackStack()
    }

    override fun exchangeGoods(points: Int) {
        showMessage(getString("cf_exchange_success"))
        //更新用户积分
        val value = shareViewModel.points.value ?: CFPointsInfo()
        // The callback's points value is stored as the user's balance outright, replacing the
        // previous value rather than being subtracted from it.
        value.userPoints = points
        // postValue delivers on the main thread later, so observers get the new balance after this
        // fragment has already popped.
        shareViewModel.points.postValue(value)
        findNavController().popBackStack()
    }
}
