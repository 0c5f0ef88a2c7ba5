/*
 * Wraps the banner list that Gson reads from the sdk_banner_list key.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFBannerList(
    @SerializedName("sdk_banner_list")
    val bannerList: List<CFBanner>
)
