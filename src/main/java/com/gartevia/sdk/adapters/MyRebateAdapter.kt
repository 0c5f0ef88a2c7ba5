/*
 * Binds rebate applications to rows of the "item_cf_my_rebate" layout through CFBaseAdapter, which
 * builds holders with creteViewHolder and fills them with bind. Each row shows the application id,
 * icon, rebate name and game name. Its copy button puts the id on the clipboard, and tapping the
 * row passes the item to the listener set through setOnRebateClickListener.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.utils.CFCopyUtil
import java.util.ArrayList
import java.util.Locale

class MyRebateAdapter(rebateList: ArrayList<CFRebateInfo>) :
    CFBaseAdapter<CFRebateInfo, MyRebateAdapter.MyRebateViewHolder>(rebateList) {
    private var listener: OnRebateClickListener? = null
    private var deliverStatus = 1

    /**
     * The delivery status is assigned before the base class receives the new list.
     */
    fun setData(deliverStatus: Int, newList: ArrayList<CFRebateInfo>) {
        this.deliverStatus = deliverStatus
        super.setData(newList)
    }

    override fun creteViewHolder(itemView: View): MyRebateViewHolder =
        MyRebateViewHolder(itemView)

    fun setOnRebateClickListener(onRebateClickListener: OnRebateClickListener) {
        listener = onRebateClickListener
    }

    interface OnRebateClickListener {
        fun onRebateClick(rebate: CFRebateInfo)
    }

    override fun getLayoutStringId(): String = "item_cf_my_rebate"

    inner class MyRebateViewHolder(itemView: View) :
        CFBaseViewHolder<CFRebateInfo>(itemView) {
        private val orderId: AppCompatTextView = findViewByStringId("cfRebateLayoutOrderId")
        private val copy: AppCompatImageView = findViewByStringId("cfRebateLayoutCopy")
        private val icon: AppCompatImageView = findViewByStringId("cfRebateLayoutIcon")
        private val name: AppCompatTextView = findViewByStringId("cfRebateLayoutName")
        private val content: AppCompatTextView = findViewByStringId("cfRebateLayoutDesc")

        override fun bind(item: CFRebateInfo, position: Int) {
            // The raw userRebateId is formatted with Locale.CHINA into the
            // "cf_apply_order_id_format" resource, while the copy button copies the unformatted
            // id.
            val orderIdStr = getString("cf_apply_order_id_format").format(Locale.CHINA, item.userRebateId)
            orderId.text = orderIdStr
            SdkRuntimeParams.imageEngine.load(icon.context, item.icon, icon)
            name.text = item.rebateName
            content.text = item.gameName
            // Both click listeners are set again on every bind, so a reused holder always acts on
            // the item it shows now.
            copy.setOnClickListener {
                CFCopyUtil.getInstance().copy(item.userRebateId)
                CFToast.show(itemView.context, "复制申请单号成功")
            }
            // With no listener registered, a row tap does nothing.
            itemView.setOnClickListener {
                listener?.onRebateClick(item)
            }
        }
    }
}
