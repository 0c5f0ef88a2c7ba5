/*
 * Shows gift packs in two row layouts, chosen per entry by `giftType`: type 5 gets the VIP layout
 * and every other value gets the standard one. Each holder sets the action button's text, enabled
 * state and background, and shows or hides its code, hint and qualified views, according to
 * `status`. Status 1 is locked, status 2 claims through the listener, and any other status copies
 * the gift code. A row tap always reaches the listener with `isReceive` false. The listener is
 * read when a click happens, not when a row binds, so setting it after rows are bound still takes
 * effect.
 */
package com.gartevia.sdk.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseTypeAdapter
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.utils.CFCopyUtil

import java.util.Locale

class WelfareGiftAdapter(private val giftList: ArrayList<CFGiftInfo>) :
    CFBaseTypeAdapter<CFGiftInfo, CFBaseTypeAdapter.CFBaseTypeViewHolder<CFGiftInfo>>(giftList) {

    /**
     * The layout name must pair with `creteViewHolder`: both test for type 5. If they disagree, a
     * holder would look up view ids that its inflated layout does not contain.
     */
    override fun getLayoutStringId(type: Int): String {
        return if (type == 5) {
            "item_cf_welfare_vip_gift"
        } else {
            "item_cf_welfare_gift"
        }
    }

    /**
     * The raw `giftType` becomes the view type, so any value other than 5, including unknown ones,
     * falls back to the standard layout and holder.
     */
    override fun getItemViewType(position: Int): Int {
        return giftList[position].giftType
    }

    override fun creteViewHolder(
        itemView: View,
        type: Int
    ): CFBaseTypeViewHolder<CFGiftInfo> {
        return if (type == 5) {
            WelfareVipGiftViewHolder(itemView)
        } else {
            WelfareGiftViewHolder(itemView)
        }
    }

    /**
     * `isReceive` is true only from the claim button in status 2, and false from a tap on the row
     * itself.
     */
    interface OnGiftPackClickListener {
        fun onGiftActionClick(gift: CFGiftInfo, position: Int, isReceive: Boolean)
    }

    inner class WelfareGiftViewHolder(itemView: View) :
        CFBaseTypeViewHolder<CFGiftInfo>(itemView) {
        /**
         * Views are found by resource name. The `as` cast to a non-null type throws if the lookup
         * returns null or a view of another class.
         */
        private val type = findViewByStringId("giftPackLayoutType") as AppCompatTextView
        private val icon = findViewByStringId("giftPackLayoutIcon") as AppCompatImageView
        private val code = findViewByStringId("giftPackLayoutCode") as AppCompatTextView
        private val content = findViewByStringId("giftPackLayoutDesc") as AppCompatTextView
        private val tips = findViewByStringId("giftPackLayoutTips") as AppCompatTextView
        private val qualified = findViewByStringId("giftPackLayoutQualified") as AppCompatTextView
        private val copy = findViewByStringId("giftPackLayoutCopy") as AppCompatTextView

        override fun bind(item: CFGiftInfo, position: Int) {
            // The icon is hidden for every item, whatever its status.
            icon.visibility = View.GONE
            type.text = item.giftName
            content.text = item.giftContent
            // Holders are recycled, so each branch sets the button, `code`, `tips` and `qualified`
            // again instead of relying on what an earlier item left.
            when (item.status) {
                1 -> {//未达标
                    copy.text = "未达标"
                    copy.isClickable = false
                    copy.isEnabled = false
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_grey_7d_14_bg"
                        )
                    )
                    code.visibility = View.GONE
                    tips.visibility = View.VISIBLE
                    // Because `%d` needs an integral argument, the division truncates: a
                    // `requireAmount` of 1050 is shown as 10.
                    tips.text =
                        String.format(Locale.CHINA, "还需充值%d元", item.requireAmount / 100)
                    qualified.visibility = View.GONE
                }
                2 -> {//已达标，未领取礼包码
                    copy.text = "领取"
                    copy.isClickable = true
                    copy.isEnabled = true
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_yellow_fea731_14"
                        )
                    )
                    // The item and position are captured at bind time. The callback therefore
                    // reports the position the row had when it was last bound.
                    copy.setOnClickListener {
                        listener?.onGiftActionClick(item, position, true)
                    }
                    code.visibility = View.GONE
                    tips.visibility = View.GONE
                    qualified.visibility = View.VISIBLE
                }
                else -> {//已领取礼包码
                    copy.text = "复制"
                    copy.isClickable = true
                    copy.isEnabled = true
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_yellow_fea731_14"
                        )
                    )
                    // This copies the raw `giftCode`, not the formatted text shown in `code`.
                    copy.setOnClickListener {
                        CFCopyUtil.getInstance().copy(item.giftCode)
                        CFToast.show(itemView.context, "复制成功")
                    }
                    // The format pattern comes from a string resource looked up by name, and
                    // `giftCode` fills its single placeholder.
                    code.text = String.format(
                        Locale.CHINA,
                        getString("cf_gift_pack_code_format"),
                        item.giftCode
                    )
                    code.visibility = View.VISIBLE
                    tips.visibility = View.GONE
                    qualified.visibility = View.VISIBLE
                }
            }

            // This is set on every bind, whatever the status, so even a locked gift forwards row
            // taps.
            itemView.setOnClickListener {
                listener?.onGiftActionClick(item, position, false)
            }
        }

    }

    /**
     * Works like the standard holder, but the locked state shows a VIP level in `threshold`
     * instead of an amount in `tips`.
     */
    inner class WelfareVipGiftViewHolder(itemView: View) :
        CFBaseTypeViewHolder<CFGiftInfo>(itemView) {
        private val type = findViewByStringId("vipGiftPackLayoutType") as AppCompatTextView
        private val icon = findViewByStringId("vipGiftPackLayoutIcon") as AppCompatImageView
        private val code = findViewByStringId("vipGiftPackLayoutCode") as AppCompatTextView
        private val content = findViewByStringId("vipGiftPackLayoutDesc") as AppCompatTextView
        private val tips = findViewByStringId("vipGiftPackLayoutTips") as AppCompatTextView
        private val qualified = findViewByStringId("vipGiftPackLayoutQualified") as AppCompatTextView
        private val copy = findViewByStringId("vipGiftPackLayoutCopy") as AppCompatTextView
        private val threshold = findViewByStringId("vipGiftPackLayoutThreshold") as AppCompatTextView

        override fun bind(item: CFGiftInfo, position: Int) {
            icon.visibility = View.GONE
            // `tips` is hidden up front because no branch of this layout ever shows it.
            tips.visibility = View.GONE

            type.text = item.giftName
            content.text = item.giftContent
            when (item.status) {
                1 -> {//未达标
                    copy.text = "未达标"
                    copy.isClickable = false
                    copy.isEnabled = false
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_grey_14_gradient_bg"
                        )
                    )
                    code.visibility = View.GONE
                    tips.visibility = View.GONE
                    // Here `requireAmount` is used as it stands, with no division: a value of 3
                    // yields "VIP3可领取".
                    threshold.text =
                        String.format(Locale.CHINA, "VIP%d可领取", item.requireAmount)
                    threshold.visibility = View.VISIBLE
                    qualified.visibility = View.GONE
                }
                2 -> {//已达标，未领取礼包码
                    copy.text = "领取"
                    copy.isClickable = true
                    copy.isEnabled = true
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_brown_14_gradient_bg"
                        )
                    )
                    copy.setOnClickListener {
                        listener?.onGiftActionClick(item, position, true)
                    }
                    code.visibility = View.GONE
                    threshold.visibility = View.GONE
                    qualified.visibility = View.VISIBLE
                }
                else -> {//已领取礼包码
                    copy.text = "复制"
                    copy.isClickable = true
                    copy.isEnabled = true
                    copy.setBackgroundResource(
                        getDrawableId(
                            "cf_new_selector_brown_14_gradient_bg"
                        )
                    )
                    copy.setOnClickListener {
                        CFCopyUtil.getInstance().copy(item.giftCode)
                        CFToast.show(itemView.context, "复制成功")
                    }
                    code.text = String.format(
                        Locale.CHINA,
                        getString("cf_gift_pack_code_format"),
                        item.giftCode
                    )
                    code.visibility = View.VISIBLE
                    threshold.visibility = View.GONE
                    qualified.visibility = View.VISIBLE
                }
            }

            itemView.setOnClickListener {
                listener?.onGiftActionClick(item, position, false)
            }
        }

    }

    /**
     * While this is null, the safe calls make every listener-driven click do nothing. The copy
     * button still works, because it does not use the listener.
     */
    private var listener: OnGiftPackClickListener? = null
    fun setOnGiftPackClickListener(onGiftPackClickListener: OnGiftPackClickListener) {
        this.listener = onGiftPackClickListener
    }
}
