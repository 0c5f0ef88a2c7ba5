package com.gartevia.sdk.pojo

/*
 * @Description 菜单item类
 */
data class CFMenuType(
    val name: String,
    val type: Int,
    val ext: String
)
