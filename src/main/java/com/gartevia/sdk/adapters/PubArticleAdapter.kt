/*
 * Fills an article list with two row layouts chosen by each item's isOfficial flag. User rows add
 * an avatar and author name; both row kinds show title, cleaned text, a picture grid, publish
 * time, counters and a like icon. getItemViewType, getLayoutStringId and creteViewHolder must
 * agree on the same type values, or a layout would get the wrong holder. Both holders share the
 * private helpers for text, avatar and counter formatting, and the click handler.
 */
package com.gartevia.sdk.adapters

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.sdk.base.CFBaseTypeAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFPubArticle
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.gartevia.sdk.weight.CircleImageView
import com.gartevia.sdk.weight.GridSpacingItemDecoration

/**
 * 官方公告列表适配器
 */
class PubArticleAdapter(private val articleList: ArrayList<CFPubArticle>) :
    CFBaseTypeAdapter<CFPubArticle, CFBaseTypeAdapter.CFBaseTypeViewHolder<CFPubArticle>>(articleList) {

    private companion object {
        @Deprecated("用户文章")
        const val TYPE_USER = 1

        @Deprecated("官方文章")
        const val TYPE_OFFICIAL = 2
    }

    /**
     * Any type other than TYPE_USER gets an OfficialViewHolder, matching the fallback in
     * getLayoutStringId.
     */
    override fun creteViewHolder(
        itemView: View,
        type: Int
    ): CFBaseTypeViewHolder<CFPubArticle> {
        return if (type == TYPE_USER) {
            UserViewHolder(itemView)
        } else {
            OfficialViewHolder(itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reads articleList, the same list handed to the base class, so positions line up with
        // what the base adapter shows.
        val cfPubArticle = articleList[position]
        return if (cfPubArticle.isOfficial) TYPE_OFFICIAL else TYPE_USER
    }

    override fun getLayoutStringId(type: Int): String {
        return if (type == TYPE_USER) {
            "item_cf_pub_article_user"
        } else "item_cf_pub_article_official"

    }

    inner class UserViewHolder(itemView: View) :
        CFBaseTypeViewHolder<CFPubArticle>(itemView) {
        /**
         * Views are looked up by string id once per holder and cast; a layout view of another
         * class fails with ClassCastException when the holder is built.
         */
        private val avatar = findViewByStringId("pubArticleUserItemAvatar") as CircleImageView

        private val vipLevelTag =
            findViewByStringId("pubArticleUserItemVipLevelTag") as AppCompatImageView
        private val vipLevelText =
            findViewByStringId("pubArticleUserItemVipLevelText") as AppCompatTextView
        private val username = findViewByStringId("pubArticleUserItemUserName") as AppCompatTextView
        private val title = findViewByStringId("pubArticleUserItemTitle") as AppCompatTextView
        private val content = findViewByStringId("pubArticleUserItemContent") as AppCompatTextView
        private val pictureView =
            findViewByStringId("pubArticleUserItemAdaptivePictureView") as RecyclerView
        private val time = findViewByStringId("pubArticleUserItemTime") as AppCompatTextView
        private val likeNum = findViewByStringId("pubArticleUserItemLikeNum") as AppCompatTextView
        private val likeIcon = findViewByStringId("pubArticleUserItemLikeIcon") as AppCompatImageView
        private val commentNum =
            findViewByStringId("pubArticleUserItemCommentNum") as AppCompatTextView
        private val browseNum =
            findViewByStringId("pubArticleUserItemBrowseNum") as AppCompatTextView

        override fun bind(item: CFPubArticle, position: Int) {
            // Set on every bind, so a recycled holder's listener is replaced for its new article.
            itemView.setOnClickListener {
                jump2App(itemView.context)
            }
            // formatHeader says whether icon is a URL for the image engine or a drawable name
            // resolved with getDrawableId.
            val (isUrl, iconUrl) = formatHeader(item.icon)
            if (isUrl) {
                SdkRuntimeParams.imageEngine.load(avatar.context, iconUrl, avatar)
            } else {
                SdkRuntimeParams.imageEngine.load(avatar.context, iconUrl.getDrawableId(), avatar)
            }
            vipLevelTag.visibility = View.GONE
            vipLevelText.visibility = View.GONE
            username.text = item.name
            title.text = item.title
            content.text = extractText(item.content)
            // The layout manager and picture adapter are replaced on each bind, but the spacing
            // decoration is added only while none is attached, because decorations stack and a
            // rebound holder would gain extra spacing each time.
            pictureView.let { view ->
                view.layoutManager = GridLayoutManager(view.context, 3)
                if (view.itemDecorationCount == 0) {
                    view.addItemDecoration(GridSpacingItemDecoration(3, 8))
                }
                view.adapter = PubArticlePicAdapter(ArrayList(item.pictures))
            }
            // createTime is multiplied by 1000 to pass milliseconds, so it is treated as seconds.
            time.text = String.format(
                "%s发布",
                CFDateUtil.timeMillis2Time("MM.dd HH:mm", item.createTime * 1000L)
            )
            browseNum.text = formatNum(item.browseNum)
            commentNum.text = formatNum(item.replyNum)
            val iconId =
                if (item.isPraise) "cf_new_like_true_icon" else "cf_new_like_icon"
            likeIcon.setImageResource(iconId.getDrawableId())
            likeNum.text = formatNum(item.praiseNum)
        }
    }

    /**
     * Binds the same fields as UserViewHolder without avatar, name or VIP views; shared parts such
     * as the picture grid and counters must be changed in both holders.
     */
    inner class OfficialViewHolder(itemView: View) :
        CFBaseTypeViewHolder<CFPubArticle>(itemView) {
        private val title =
            findViewByStringId("pubArticleOfficialItemTitle") as AppCompatTextView
        private val content =
            findViewByStringId("pubArticleOfficialItemContent") as AppCompatTextView
        private val pictureView =
            findViewByStringId("pubArticleOfficialItemAdaptivePictureView") as RecyclerView
        private val time = findViewByStringId("pubArticleOfficialItemTime") as AppCompatTextView
        private val likeNum =
            findViewByStringId("pubArticleOfficialItemLikeNum") as AppCompatTextView
        private val likeIcon =
            findViewByStringId("pubArticleOfficialItemLikeIcon") as AppCompatImageView
        private val commentNum =
            findViewByStringId("pubArticleOfficialItemCommentNum") as AppCompatTextView
        private val browseNum =
            findViewByStringId("pubArticleOfficialItemBrowseNum") as AppCompatTextView

        override fun bind(item: CFPubArticle, position: Int) {
            itemView.setOnClickListener {
                jump2App(itemView.context)
            }
            title.text = item.title
            content.text = extractText(item.content)
            //图片
            pictureView.let { view ->
                view.layoutManager = GridLayoutManager(view.context, 3)
                if (view.itemDecorationCount == 0) {
                    view.addItemDecoration(GridSpacingItemDecoration(3, 8))
                }
                view.adapter = PubArticlePicAdapter(ArrayList(item.pictures))
            }
            time.text = String.format(
                "%s发布",
                CFDateUtil.timeMillis2Time("MM.dd HH:mm", item.createTime * 1000L)
            )
            browseNum.text = formatNum(item.browseNum)
            commentNum.text = formatNum(item.replyNum)
            val iconId =
                if (item.isPraise) "cf_new_like_true_icon" else "cf_new_like_icon"
            likeIcon.setImageResource(iconId.getDrawableId())
            likeNum.text = formatNum(item.praiseNum)
        }
    }

    private fun jump2App(context: Context) {
        // Starting an intent no activity can handle would throw ActivityNotFoundException, so
        // resolveActivity is checked first and the dialog shown instead.
        val intent = AppInteractiveUtils.browseIntent("/?type=pub")
        //判断是否存在 如果不存在跳转提示界面
        if (intent.resolveActivity(context.packageManager) == null) {
            AppCheckDialog.show(context)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * 文本解析
     * @param htmlContent String
     * @return String
     */
    private fun extractText(htmlContent: String): String {
        // The replacements run in this order, each on the previous result. "|@abc|" segments are
        // removed with the name, "$http...$" link tags and "#digits#" tags are dropped, "<br>" is
        // removed with no line break, and "&name;" entities are deleted, not decoded. Example:
        // "|@abc|hi<br>#12#ok&nbsp;" becomes "hiok".
        val userLink = "\\|@([^\\|]+)\\|".toRegex() // 用户链接的正则表达式
        // [^\s$] keeps a match inside one word, so a dollar-wrapped link containing a space stays
        // in the text.
        val tagHref = "\\\$https?[^\\s$]+\\$".toRegex() // 链接的正则表达式
        val tagNum = "#\\d+#".toRegex()
        return htmlContent.replace(
            userLink, ""
        ).replace(
            tagHref, ""
        ).replace(
            tagNum, ""
        ).replace("<br>", "").replace(
            "&[a-zA-Z]+;".toRegex(), ""
        )
    }

    /**
     * Checks run in order: a string starting with http is returned as a URL; blank gives the
     * default drawable; otherwise a drawable name with tx ensured. Example: "3" and "tx3" both
     * become cf_new_tl_avatar_tx3.
     */
    private fun formatHeader(url: String): Pair<Boolean, String> {
        if (url.startsWith("http") || url.startsWith("https")) {
            return Pair(true, url)
        }
        if (url.isBlank()) {
            return Pair(false, "cf_new_tl_avatar_default")
        }
        if (url.startsWith("tx")) {
            return Pair(false, "cf_new_tl_avatar_$url")
        }
        return Pair(false, "cf_new_tl_avatar_tx$url")
    }

    /**
     * Below 1000 the plain number; below 10000 thousands with one decimal, e.g. 1500 becomes 1.5K;
     * else ten-thousands, e.g. 12345 becomes 1.2W. Rounding keeps the suffix: 9999 becomes 10.0K.
     * String.format uses the default locale for the decimal separator.
     */
    private fun formatNum(num: Int): String {
        return if (num < 1000) {
            num.toString()
        } else if (num < 10000) {
            String.format("%.1fK", num.toFloat() / 1000)
        } else String.format("%.1fW", num.toFloat() / 10000)
    }
}
