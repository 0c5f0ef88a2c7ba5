/*
 * Holds recommendation and folding flags, offer text and an activity description URL, mapped from
 * snake_case JSON keys.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so building one in Kotlin needs every value.
 */
data class RecommendConfig(
    @SerializedName("is_recommend")
    val isRecommend: Boolean,
    @SerializedName("is_fold")
    val isFold: Boolean,
    @SerializedName("fold_type")
    val foldType: Int,
    @SerializedName("offer_type")
    val offerType: Int,
    @SerializedName("offer_name")
    val offerName: String,
    @SerializedName("offer_num_desc")
    val offerNumDesc: String,
    @SerializedName("activity_desc_url")
    val activityDescUrl: String,
)
