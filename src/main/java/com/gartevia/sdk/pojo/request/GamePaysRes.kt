/*
 * Holds one payment option that Gson builds from JSON, with snake_case keys mapped through
 * SerializedName and the other fields keeping their property names.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

/**
 * Only msg and balance have Kotlin defaults, so every other field must be passed when constructing
 * it directly.
 */
data class GamePaysRes(
    @SerializedName("config_type")
    val configType: Int,
    @SerializedName("account_name")
    val accountName: String,
    val account: String,
    @SerializedName("pay_channel")
    val payChannel: String,
    @SerializedName("pay_child_channel")
    val payChildChannel: String,
    @SerializedName("show_name")
    val showName: String,
    val icon: String,
    val msg: String? = null,
    val balance: Int = 0,
    @SerializedName("is_recommend_config")
    val isRecommendConfig: Boolean,
    @SerializedName("recommend_config")
    val recommendConfig: RecommendConfig,
)
