package com.gartevia.sdk.pojo

/**
 * Only showDot is mutable, so the red dot toggles without copying.
 */
data class CFSelfCenterMenu(
    val iconResId: String,//图标资源ID
    val nameResId: String,//名称资源ID
    val childNameResId: String,//点击后显示的名称
    val targetFragmentName: String,//跳转的Fragment
    val childFragmentName: String,//跳转的Fragment
    val tips: String,//提示内容
    var showDot: Boolean = false//是否显示红点
)
