/*
 * Lists point-exchange records from a copied list, showing each record's icon, name, points and
 * formatted creation time.
 */
package com.gartevia.sdk.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFExchangeRecord

class ExchangeRecordAdapter(recordList: List<CFExchangeRecord>) : CFBaseAdapter<CFExchangeRecord, ExchangeRecordAdapter.ViewHolder>(ArrayList(recordList)) {
    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFExchangeRecord>(itemView) {
        private val icon = findViewByStringId("cfScoreExchangeRecordItemIcon") as AppCompatImageView
        private val name = findViewByStringId("cfScoreExchangeRecordItemName") as AppCompatTextView
        private val score = findViewByStringId("cfScoreExchangeRecordItemDetail") as AppCompatTextView
        private val dateTime = findViewByStringId("cfScoreExchangeRecordItemDatetime") as AppCompatTextView

        override fun bind(item: CFExchangeRecord, position: Int) {
            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)
            name.text = item.name
            // Fills the points into "cf_score_format". On the next line, the Long literal 1000L
            // makes the product a Long, so second counts past about 2.1 million do not overflow
            // Int arithmetic.
            score.text = String.format(getString("cf_score_format"), item.points)
            // createTime 为秒，转换为毫秒后格式化
            dateTime.text = CFDateUtil.timeMillis2Time(time = 1000L * item.createTime)
        }
    }

    /**
     * Each new holder finds its views by string id when it is created, before any bind.
     */
    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_score_exchange_record"
}
