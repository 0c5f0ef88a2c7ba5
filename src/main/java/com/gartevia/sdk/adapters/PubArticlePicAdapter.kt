/*
 * Shows up to nine picture URLs of an article as a grid, loading each through the SDK image
 * engine. getItemCount caps the rows at nine, while bind picks the cell shape from the full list
 * size: with several URLs every cell is a center-cropped square, and a single URL keeps its own
 * height and fits the width.
 */
package com.gartevia.sdk.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import kotlin.math.min

/**
 * 自适应图片RecyclerView适配器
 */
class PubArticlePicAdapter(private val urlList: ArrayList<String>) :
    CFBaseAdapter<String, PubArticlePicAdapter.ViewHolder>(
        urlList
    ) {
    override fun getItemCount(): Int {
        // URLs past the ninth stay in the list but are never bound.
        return min(urlList.size, 9)
    }

    override fun creteViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutStringId(): String {
        return "item_cf_pub_article_pic"
    }


    inner class ViewHolder(itemView: View) : CFBaseViewHolder<String>(itemView) {
        private val container =
            findViewByStringId("pubArticlePicItemContainer") as ConstraintLayout
        private val imageView =
            findViewByStringId("pubArticlePicItemPicture") as AppCompatImageView

        override fun bind(item: String, position: Int) {
            // Both branches set height, ratio and scale type, so a recycled holder never keeps the
            // other mode's settings; the constraint set is cloned from the container, edited and
            // applied back before the params are reassigned.
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)
            if (urlList.size > 1) {
                layoutParams.height = 0
                constraintSet.constrainHeight(imageView.id, 0)
                constraintSet.setDimensionRatio(imageView.id, "1:1")
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                constraintSet.constrainHeight(imageView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
                constraintSet.setDimensionRatio(imageView.id, "none")
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            constraintSet.applyTo(container)
            imageView.layoutParams = layoutParams
            SdkRuntimeParams.imageEngine.load(
                imageView.context, item, imageView
            )
        }
    }
}
