/*
 * Shows the user's gift packs, each row with name, icon, formatted gift code and game name. The
 * given ArrayList goes straight to CFBaseAdapter, so the adapter works on the caller's own list
 * instance. Tapping the copy label passes the gift code to CFCopyUtil's copy and shows a toast.
 * Tapping the row is forwarded to the optional OnGiftPackClickListener.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.utils.CFCopyUtil
import java.util.Locale

class MyGiftAdapter(giftList: ArrayList<CFGiftInfo>) :
    CFBaseAdapter<CFGiftInfo, MyGiftAdapter.MyGiftViewHolder>(giftList) {

    private var listener: OnGiftPackClickListener? = null

    override fun getLayoutStringId(): String = "item_cf_my_gift_pack"

    override fun creteViewHolder(itemView: View): MyGiftViewHolder = MyGiftViewHolder(itemView)

    inner class MyGiftViewHolder(itemView: View) : CFBaseViewHolder<CFGiftInfo>(itemView) {

        private val type = findViewByStringId("giftPackLayoutType") as AppCompatTextView
        private val icon = findViewByStringId("giftPackLayoutIcon") as AppCompatImageView
        private val code = findViewByStringId("giftPackLayoutCode") as AppCompatTextView
        private val content = findViewByStringId("giftPackLayoutDesc") as AppCompatTextView
        private val copy = findViewByStringId("giftPackLayoutCopy") as AppCompatTextView

        override fun bind(item: CFGiftInfo, position: Int) {
            type.text = item.giftName
            SdkRuntimeParams.imageEngine.load(icon.context, item.icon, icon)
            // The code is inserted into the cf_gift_pack_code_format string resource, formatted
            // with Locale.CHINA rather than the device locale.
            val copyHint = String.format(
                Locale.CHINA, getString("cf_gift_pack_code_format"),
                item.giftCode
            )
            code.text = copyHint
            content.text = item.gameName
            copy.setOnClickListener {
                CFCopyUtil.getInstance().copy(item.giftCode)
                CFToast.show(itemView.context, "复制礼包码成功")
            }
            // Listeners are reassigned on each bind because holders are recycled; with no listener
            // set, row taps do nothing.
            itemView.setOnClickListener { listener?.onGiftPackClick(item) }
        }
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnGiftPackClickListener(onGiftPackClickListener: OnGiftPackClickListener?) {
        listener = onGiftPackClickListener
    }

    interface OnGiftPackClickListener {
        fun onGiftPackClick(giftPack: CFGiftInfo)
    }
}
