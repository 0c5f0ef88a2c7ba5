/*
 * Paged query body for articles of the current game.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * With defaults this asks for page 1 of 10 items, with post_type 99, release_type 0 and st 0.
 */
data class PubArticleReq   (
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("post_type")
    val postType: Int = 99,
    @SerializedName("release_type")
    val releaseType: Int = 0,
    val page: Int = 1,
    val limit: Int = 10,
    val st: Int = 0
)
