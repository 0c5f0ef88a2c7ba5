/*
 * Maps a category's JSON id and name through Gson SerializedName keys.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required and read-only.
 */
data class Category(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_name")
    val categoryName: String
)
