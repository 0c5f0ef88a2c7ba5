/*
 * Feeds a BannerAdapter from the youth banner library, creating a full-size, center-cropped
 * ImageView in code for each page. On bind it loads imgUrl into the image and sets a click action
 * chosen by jumpType: type 1 does nothing, type 3 opens jumpValue with ACTION_VIEW, and every
 * other type opens it through AppInteractiveUtils.browseIntent. Before any start, both jump paths
 * check that some activity can handle the intent.
 */
package com.gartevia.sdk.adapters

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFBanner
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.youth.banner.adapter.BannerAdapter

import java.util.regex.Pattern

class BannerImageAdapter(data: List<CFBanner>) : BannerAdapter<CFBanner, BannerImageAdapter.ImageViewHolder>(data) {

    inner class ImageViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The parent is force-unwrapped, because its context is needed to build the view.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    /**
     * If either the holder or the data is null, the page is left unbound and gets no click
     * handler.
     */
    override fun onBindView(holder: ImageViewHolder?, data: CFBanner?, position: Int, size: Int) {
        if (holder != null && data != null) {
            SdkRuntimeParams.imageEngine.load(holder.image.context, data.imgUrl, holder.image)
            holder.itemView.setOnClickListener {
                // 1 不跳转，3 打开三方应用，其他按 H5 地址打开
                if (data.jumpType == 1) return@setOnClickListener
                if (data.jumpType == 3) {
                    val uri = Uri.parse(data.jumpValue)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // A null result from resolveActivity means no installed app handles the URI,
                    // so the user sees a toast and startActivity is never called.
                    if (intent.resolveActivity(holder.itemView.context.packageManager) == null) {
                        CFToast.show(holder.itemView.context, "未找到应用")
                    } else {
                        holder.itemView.context.startActivity(intent)
                    }
                } else {
                    val jumpValue = data.jumpValue
                    // isBlank also rejects values made only of whitespace, not just empty ones.
                    if (jumpValue.isBlank()) {
                        CFToast.show(holder.image.context, "路由地址不正确")
                        return@setOnClickListener
                    }
                    val intent = AppInteractiveUtils.browseIntent(jumpValue)
                    // When no browser or app can handle the browse intent, a dialog is shown
                    // instead of starting an activity.
                    if (intent.resolveActivity(holder.image.context.packageManager) == null) {
                        // 没有匹配的H5应用
                        AppCheckDialog.show(holder.image.context)
                    } else {
                        holder.image.context.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun isHttpOrHttps(url: String) = Pattern.compile("^(https?)://.*$", Pattern.CASE_INSENSITIVE).matcher(url).matches()

}
