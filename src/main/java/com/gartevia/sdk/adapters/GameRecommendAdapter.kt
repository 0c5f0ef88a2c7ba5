/*
 * Shows recommended games in a list, with one button per row: open if the game's package is
 * installed on the device, download otherwise. Each row loads the icon through the SDK image
 * engine and fills in name, score, category and online count. The constructor copies the given
 * games into a new ArrayList for CFBaseAdapter, so later changes to the caller's list do not reach
 * the adapter. Views are looked up once per holder by string resource name. bind rewrites every
 * field and click listener because holders are recycled.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGameInfo
import com.gartevia.sdk.utils.InstallUtil
import com.gartevia.sdk.utils.UrlUtils

class GameRecommendAdapter(gameList: List<CFGameInfo>) :
    CFBaseAdapter<CFGameInfo, GameRecommendAdapter.ViewHolder>(ArrayList(gameList)) {
    override fun getLayoutStringId(): String = "item_cf_game_recommend"

    override fun creteViewHolder(itemView: View): ViewHolder = ViewHolder(itemView)

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFGameInfo>(itemView) {

        private val icon = findViewByStringId("cfGameRecommendItemIcon") as AppCompatImageView
        private val gameName =
            findViewByStringId("cfGameRecommendItemName") as AppCompatTextView
        private val gameScore =
            findViewByStringId("cfGameRecommendItemGameScore") as AppCompatTextView
        private val category =
            findViewByStringId("cfGameRecommendItemType") as AppCompatTextView
        private val onlineNum =
            findViewByStringId("cfGameRecommendItemPeople") as AppCompatTextView
        private val download =
            findViewByStringId("cfGameRecommendItemDownload") as AppCompatButton
        private val open =
            findViewByStringId("cfGameRecommendItemOpen") as AppCompatButton

        override fun bind(item: CFGameInfo, position: Int) {
            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)
            gameName.text = item.gameName
            // The stored score is divided by ten and printed with one decimal, so 87 shows as 8.7.
            // The format uses the default locale, so the decimal separator follows the device.
            gameScore.text = String.format("%.1f", (item.gameScore / 10F))
            category.text = item.categoryInfo.categoryName
            onlineNum.text =
                String.format(getString("cf_online_num_format"), item.onlineNum)
            // Both branches set both visibilities, so exactly one button shows and a recycled row
            // never keeps the previous game's state.
            if (InstallUtil.isInstalled(itemView.context, item.gamePackageName)) {
                download.visibility = View.GONE
                open.visibility = View.VISIBLE
            } else {
                download.visibility = View.VISIBLE
                open.visibility = View.GONE
            }

            open.setOnClickListener {
                InstallUtil.launchApp(
                    itemView.context,
                    item.gamePackageName
                )
            }
            download.setOnClickListener {
                UrlUtils.openWebPage(itemView.context, item.packageDownloadUrl)
            }
        }
    }
}
