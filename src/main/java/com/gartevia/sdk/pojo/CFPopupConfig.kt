/*
 * Gson maps snake_case JSON keys onto one popup's show flag, id, icon, title and jump target.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so building one in code takes all six values.
 */
data class CFPopupConfig(
    /**
     * 图标
     */
    val icon: String,

    /**
     * 文字
     */
    val title: String,

    /**
     * 是否弹出
     */
    @SerializedName("is_hit")
    val isHit: Boolean,

    /**
     * 弹出id
     */
    @SerializedName("pop_up_id")
    val popupId: Int,

    /**
     * 跳转类型
     */
    @SerializedName("jump_type")
    val jumpType: Int,

    /**
     * 跳转链接
     */
    @SerializedName("jump_link")
    val jumpLink: String
)
