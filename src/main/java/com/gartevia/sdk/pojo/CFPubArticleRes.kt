/*
 * Gson response holding the pub_post_list posts and the integer st.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFPubArticleRes(
    @SerializedName("pub_post_list")
    val pubPostList: List<CFPubArticle>,
    val st: Int,
)
