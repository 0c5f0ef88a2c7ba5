/*
 * Holds optional tn, image source and referer values, each nullable; imgSrc serializes as img_src.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class Params(
    val tn: String? = null,
    @SerializedName("img_src")
    val imgSrc: String? = null,
    val referer: String? = null,
)
