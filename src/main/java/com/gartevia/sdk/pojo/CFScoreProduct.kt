/*
 * Product configuration entry with an id, a display name, an icon, a points cost and a
 * description.
 */
package com.gartevia.sdk.pojo

data class CFScoreProduct(//商品配置
    val id: Int,
    val name: String,
    val icon: String,
    val points: Int,
    val describe: String,
)
