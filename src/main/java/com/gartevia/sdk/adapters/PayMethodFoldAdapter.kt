/*
 * Shows payment methods as a single-choice list that starts folded: the list stops at the first
 * method whose recommend config is marked fold, and a half-fold entry is kept but drawn at reduced
 * height. getItemCount decides how many rows exist, getItemViewType tags each row with its fold
 * type, and bind combines that tag with isFold to pick the height. Row clicks and select share
 * selectedItem and report each change to the listener, while openFold switches to every method at
 * full height.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFBaseTypeAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.request.GamePaysRes
import java.util.Locale

class PayMethodFoldAdapter(private val methodList: ArrayList<GamePaysRes>) :
    CFBaseTypeAdapter<GamePaysRes, CFBaseTypeAdapter.CFBaseTypeViewHolder<GamePaysRes>>(methodList) {
    private var selectedItem = -1
    /**
     * Starts true; only openFold sets it to false, and nothing here sets it back.
     */
    private var isFold = true
    private var listener: OnSelectChangeListener? = null


    inner class PayMethodFoldViewHolder(itemView: View) : CFBaseTypeViewHolder<GamePaysRes>(itemView) {

        private val contentLayout = findViewByStringId<ConstraintLayout>("cfPAyMethodItemContentLayout")

        private val recommend = findViewByStringId<AppCompatTextView>("cfPayMethodItemRecommendTag")
        private val icon = findViewByStringId<AppCompatImageView>("cfPayMethodItemIcon")
        private val name = findViewByStringId<AppCompatTextView>("cfPayMethodItemName")
        private val balance = findViewByStringId<AppCompatTextView>("cfPayMethodItemBalance")
        private val checkBox = findViewByStringId<AppCompatImageView>("cfPayMethodItemCheckBox")
        private val desc = findViewByStringId<AppCompatTextView>("cfPayMethodItemDesc")
        private val offset = findViewByStringId<AppCompatTextView>("cfPayMethodItemOffset")
        private val num = findViewByStringId<AppCompatTextView>("cfPayMethodItemNum")

        override fun bind(item: GamePaysRes, position: Int) {
            // Both are resource ids looked up by name; getDimension below converts them to pixels,
            // and toInt truncates the result.
            val height =  CFResourceUtil.getDimenId(itemView.context, "dp_50")
            val foldHeight = CFResourceUtil.getDimenId(itemView.context, "dp_25")

            val layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams

            // While folded, a row whose view type is not FOLD_NORMAL gets the shorter height; once
            // unfolded, every row uses the full height.
            layoutParams.height = if (isFold) {
                when (getItemViewType(position)) {
                    FOLD_NORMAL -> {
                        itemView.context.resources.getDimension(height).toInt()
                    }

                    else -> {
                        itemView.context.resources.getDimension(foldHeight).toInt()
                    }
                }
            } else {
                itemView.context.resources.getDimension(height).toInt()
            }

            contentLayout.layoutParams = layoutParams

            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)

            name.text = item.showName

            if (item.payChannel == "ptc") {
                balance.visibility = View.VISIBLE

                val formatText = getString("cf_platform_coin_balance_format")

                balance.text = String.format(
                    Locale.CHINA,
                    formatText,
                    SdkRuntimeParams.loginUser.currency
                )
            } else {
                balance.visibility = View.GONE
            }

            if (CFTextUtil.isNullOrBlank(item.msg)) {
                desc.visibility = View.GONE
            } else {
                desc.visibility = View.VISIBLE
                desc.text = item.msg
            }

            // Every branch sets each view to visible or gone, so a recycled row never carries tags
            // or offer texts from the item it showed before.
            if (item.isRecommendConfig) {
                val config = item.recommendConfig

                if (config.isRecommend) {
                    recommend.visibility = View.VISIBLE
                } else {
                    recommend.visibility = View.GONE
                }

                if (CFTextUtil.isNullOrBlank(config.offerName)) {
                    offset.visibility = View.GONE
                } else {
                    offset.visibility = View.VISIBLE
                    offset.text = config.offerName
                }

                if (CFTextUtil.isNullOrBlank(config.offerNumDesc)) {
                    num.visibility = View.GONE
                } else {
                    num.visibility = View.VISIBLE
                    num.text = config.offerNumDesc
                }
            } else {
                // With no recommend config, all three views are hidden.
                recommend.visibility = View.GONE
                offset.visibility = View.GONE
                num.visibility = View.GONE
            }

            if (selectedItem == position) {
                checkBox.setImageResource(getDrawableId("cf_new_check_yellow_check_icon"))
            } else {
                checkBox.setImageResource(getDrawableId("cf_new_check_yellow_uncheck_icon"))
            }

            // Clicking the checked row is ignored; otherwise the old and new rows are rebound and
            // the listener receives the newly checked item.
            itemView.setOnClickListener {
                if (selectedItem == position) {
                    return@setOnClickListener
                }

                val oldItem = selectedItem

                selectedItem = bindingAdapterPosition

                notifyItemChanged(oldItem)
                notifyItemChanged(selectedItem)

                listener?.onSelectChange(methodList[selectedItem])
            }
        }
    }

    /**
     * Works like PayMethodAdapter.select: an unchanged index does nothing and every row is
     * rebound. The listener gets null for an empty list, or methodList[index] otherwise, so index
     * must be in range.
     */
    fun select(index: Int) {
        if (index == selectedItem) {
            return
        }

        selectedItem = index

        notifyItemRangeChanged(0, methodList.size)

        if (methodList.isEmpty()) {
            listener?.onSelectChange(null)
        } else {
            listener?.onSelectChange(methodList[index])
        }
    }

    fun openFold() {
        isFold = false

        // itemCount is read after isFold changes, so it already equals methodList.size and the
        // rebind covers the whole list.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * True when any method has a fold config, whatever its fold type and whether or not openFold
     * has run.
     */
    fun hasGone(): Boolean {
        methodList.forEach {
            if (it.isRecommendConfig && it.recommendConfig.isFold) {
                return true
            }
        }

        return false
    }

    /**
     * Takes the URL from the first method with any recommend config, even one that is not a fold
     * entry; with none, it returns the initial value.
     */
    fun getActivityDescUrl(): String {
        var activityDescUrl = ""

        for (methodRes in methodList) {
            if (methodRes.isRecommendConfig) {
                activityDescUrl = methodRes.recommendConfig.activityDescUrl

                break
            }
        }

        return activityDescUrl
    }

    fun setOnSelectChangeListener(onSelectChangeListener: OnSelectChangeListener) {
        this.listener = onSelectChangeListener
    }

    override fun getItemCount(): Int {
        if (isFold) {
            // Folded: show items up to the first fold entry, including it only for a half fold
            for ((index, methodRes) in methodList.withIndex()) {
                if (methodRes.isRecommendConfig && methodRes.recommendConfig.isFold) {
                    // Example: with five methods and the first fold entry at index 3, FOLD_HALF
                    // gives 4 rows (the last at half height), while any other fold type gives 3;
                    // later fold entries are never reached.
                    return when (methodRes.recommendConfig.foldType) {
                        FOLD_HALF -> {
                            index + 1
                        }
                        else -> {
                            index
                        }
                    }
                }
            }

            // Without a fold entry nothing is hidden, even while folded.
            return methodList.size
        } else {
            return methodList.size
        }
    }

    override fun creteViewHolder(itemView: View, type: Int): CFBaseTypeAdapter.CFBaseTypeViewHolder<GamePaysRes> =
        PayMethodFoldViewHolder(itemView)

    override fun getLayoutStringId(type: Int) = "item_cf_pay_method"

    /**
     * All view types share one layout, so the type only steers the row height in bind.
     */
    override fun getItemViewType(position: Int): Int {
        val methodRes = methodList[position]

        return if (methodRes.isRecommendConfig && methodRes.recommendConfig.isFold) {
            methodRes.recommendConfig.foldType
        } else {
            FOLD_NORMAL
        }
    }

    interface OnSelectChangeListener {
        fun onSelectChange(gamePayRes: GamePaysRes?)
    }

    /**
     * FOLD_HALF is the only fold type whose entry stays visible while folded; FOLD_WHOLE is not
     * read anywhere in this class.
     */
    private companion object {
        const val FOLD_NORMAL = 0
        const val FOLD_WHOLE = 1
        const val FOLD_HALF = 2
    }
}
