/*
 * Shows redeemable products, each with an image loaded through the SDK image engine, a name and a
 * point cost formatted from a string resource. Row taps go to one optional listener registered
 * with setProductClickListener. The constructor copies the given list into a new ArrayList before
 * passing it to the base adapter.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFScoreProduct

class ScoreMallAdapter(productList: List<CFScoreProduct>) :
    CFBaseAdapter<CFScoreProduct, ScoreMallAdapter.ViewHolder>(ArrayList(productList)) {

    /**
     * Stays null until setProductClickListener is called; taps are ignored while it is null.
     */
    private var productClickListener: OnProductClickListener? = null

    fun setProductClickListener(listener: OnProductClickListener) {
        productClickListener = listener
    }

    interface OnProductClickListener {
        fun onProductClick(position: Int, product: CFScoreProduct)
    }

    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_score_product"

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFScoreProduct>(itemView) {

        private val icon = findViewByStringId<AppCompatImageView>("cfScoreProductItemImg")
        private val name = findViewByStringId<AppCompatTextView>("cfScoreProductItemName")
        private val score = findViewByStringId<AppCompatTextView>("cfScoreProductItemScore")

        override fun bind(item: CFScoreProduct, position: Int) {
            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)
            name.text = item.name
            // The cf_score_format resource is used as the format pattern, with the product's
            // points as its only argument.
            score.text = String.format(getString("cf_score_format"), item.points)
            // The listener is read when the tap happens, so setting it after binding still works.
            // The position passed is the one captured at bind time.
            itemView.setOnClickListener {
                productClickListener?.onProductClick(position, item)
            }
        }

    }

}
