/*
 * Shows the user's point balance and a two-column grid of exchangeable products, and opens a
 * product page when one is tapped. The views are found by string resource names, the balance
 * starts from an integer argument, and it then follows the activity-shared view model. Each resume
 * asks the presenter for products, and getProductList replaces the list, refills the adapter and
 * switches between the grid and the empty-data layout.
 */
package com.gartevia.sdk.view.fragment.center.score.mall

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.adapters.ScoreMallAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFScoreProduct
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.GridSpacingItemDecoration
import com.google.gson.Gson

class CFScoreExchangeMallFragment :
    CFKitFragment<CFScoreExchangeMallPresenter>(), CFScoreExchangeMallContract.View {

    /**
     * Scoped to the activity, so this point data is shared with other fragments of the same
     * activity.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    private lateinit var back: AppCompatImageView
    private lateinit var score: AppCompatTextView
    private lateinit var productListView: RecyclerView
    private lateinit var emptyData: ConstraintLayout

    private val productList: MutableList<CFScoreProduct> = mutableListOf()
    private val productListAdapter = ScoreMallAdapter(productList)

    override fun initView() {
        back = findViewByStringId("cfScoreExchangeMallFgReturn") as AppCompatImageView
        score = findViewByStringId("cfScoreExchangeMallFgScore") as AppCompatTextView

        productListView = findViewByStringId("cfScoreExchangeMallFgProductListView") as RecyclerView
        // The column count 2 here must match the span count given to the spacing decoration below.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        productListView.layoutManager = layoutManager
        val spacing =
            requireContext().resources.getDimension(
                CFResourceUtil.getDimenId(
                    requireContext(),
                    "dp_15"
                )
            ).toInt()
        productListView.addItemDecoration(GridSpacingItemDecoration(2, spacing))
        productListView.adapter = productListAdapter

        emptyData = findViewByStringId("cfEmptyDataLayout") as ConstraintLayout
    }

    override fun loadingData() {
        // If the arguments or the key are missing, this shows 0, and the points observer can later
        // overwrite the value.
        score.text = "${(arguments?.getInt("keyParamsInfo") ?: 0)}"
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a product page reloads the list.
        mPresenter?.getProductList()
    }

    override fun setListener() {

        back.setOnClickListener {
            findNavController().popBackStack()
        }

        shareViewModel.points.observe(this) {
            score.text = it.userPoints.toString()
        }

        productListAdapter.setProductClickListener(object : ScoreMallAdapter.OnProductClickListener {
            override fun onProductClick(position: Int, product: CFScoreProduct) {
                val bundle = Bundle()
                // The product goes to the detail page as JSON, under the same key that the balance
                // argument here uses as an int.
                bundle.putString("keyParamsInfo", Gson().toJson(product))
                findNavController().navigate(getId("cfScoreProductFragment"), bundle)
            }

        })

    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_score_exchange_mall"
    }

    override fun createPresenter(): CFScoreExchangeMallPresenter {
        return CFScoreExchangeMallPresenter(this)
    }

    override fun getProductList(productList: List<CFScoreProduct>) {
        this.productList.clear()
        productListAdapter.clearData()
        this.productList.addAll(productList)
        // Passing a copy means later clearing of productList does not touch the list given here.
        productListAdapter.setData(ArrayList(this.productList))
        // An empty result, including a null list that the presenter turns into an empty one, hides
        // the grid and shows the empty-data layout.
        productListView.visibility = if (productList.isEmpty()) View.GONE else View.VISIBLE
        emptyData.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
    }


}
