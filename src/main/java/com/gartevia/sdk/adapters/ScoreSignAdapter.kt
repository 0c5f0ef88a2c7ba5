/*
 * Renders daily sign-in cells using two view types: real days and padding entries. getItemViewType
 * picks the type from the item's day value, and getLayoutStringId and creteViewHolder map that
 * type to a layout and a holder. SignViewHolder styles each day by its list position. Position 0
 * shows either its date or a missed label, depending on signIn. Position 1 is labelled with the
 * today string. Later positions show their date and score.
 */
package com.gartevia.sdk.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseTypeAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFScoreSign

class ScoreSignAdapter(signList: List<CFScoreSign>) :
    CFBaseTypeAdapter<CFScoreSign, CFBaseTypeAdapter.CFBaseTypeViewHolder<CFScoreSign>>(ArrayList(signList)) {

    /**
     * Any type other than DAY, including PLACE_HOLDER, gets the empty placeholder holder.
     */
    override fun creteViewHolder(itemView: View, type: Int) =
        if (type == DAY) SignViewHolder(itemView) else PlaceHolderViewHolder(itemView)

    companion object {
        // These type codes link getItemViewType, layout selection and holder creation, so all
        // three must agree on them.
        const val DAY = 1
        const val PLACE_HOLDER = 2
    }

    // Day values above 31 mark padding entries
    override fun getItemViewType(position: Int) = if (dataList[position].day > 31) PLACE_HOLDER else DAY

    /**
     * Each view type inflates its own layout, so padding entries never go through SignViewHolder's
     * view lookups.
     */
    override fun getLayoutStringId(type: Int) =
        if (type == DAY) "item_cf_score_sign" else "item_cf_score_sign_place_holder"

    inner class PlaceHolderViewHolder(itemView: View) :
        CFBaseTypeViewHolder<CFScoreSign>(itemView) {

        /**
         * Padding entries show no data, so the inflated layout is left as it is.
         */
        override fun bind(item: CFScoreSign, position: Int) {

        }

    }

    inner class SignViewHolder(itemView: View) : CFBaseTypeViewHolder<CFScoreSign>(itemView) {

        private val icon = findViewByStringId<AppCompatImageView>("cfScoreSignItemIcon")
        private val point = findViewByStringId<AppCompatTextView>("cfScoreSignItemPoint")
        private val date = findViewByStringId<AppCompatTextView>("cfScoreSignItemTime")

        override fun bind(item: CFScoreSign, position: Int) {
            // The branch depends on adapter position, not on item fields. Each branch sets text
            // colour, background, typeface and point visibility because holders are reused across
            // positions. For example, the yellow background set for position 1 would otherwise
            // carry over to another cell.
            when (position) {
                0 -> {
                    date.setTextColor(getColorId("cf_new_color_grey_93"))
                    date.background = null
                    date.setTypeface(null, Typeface.NORMAL)
                    point.visibility = View.GONE
                    if (item.signIn) {
                        // Builds a month.day label from the mouth and day fields, so mouth 3 and
                        // day 7 give "3.7".
                        date.text = String.format("%d.%d", item.mouth, item.day)
                        SdkRuntimeParams.imageEngine.load(itemView.context, getDrawableId("cf_new_sign_receive_icon"), icon)
                    } else {
                        date.text = getString("cf_miss")
                        SdkRuntimeParams.imageEngine.load(itemView.context, getDrawableId("cf_new_not_sign_in_icon"), icon)
                    }
                }
                1->{
                    date.setTextColor(Color.BLACK)
                    date.setBackgroundResource(getDrawableId("cf_new_shape_yellow_ffec00_13_bg"))
                    date.setTypeface(null, Typeface.BOLD);
                    point.visibility = View.GONE
                    date.text = getString("cf_today")
                    SdkRuntimeParams.imageEngine.load(itemView.context, getDrawableId("cf_new_gold_coin_icon"), icon)
                }
                else->{
                    date.setTextColor(getColorId("cf_new_color_grey_93"))
                    date.background = null
                    date.setTypeface(null, Typeface.NORMAL);
                    point.visibility = View.VISIBLE
                    // The point value appears only from position 2 onward; the first two branches
                    // hide it.
                    point.text = item.score.toString()
                    date.text = String.format("%d.%d", item.mouth, item.day)
                    SdkRuntimeParams.imageEngine.load(itemView.context, getDrawableId("cf_new_gold_coin_grey_icon"), icon)
                }
            }
        }

    }

}
