package com.gartevia.frame.config

/**
 * Every field has a default, so InitConfig() is valid; orientation -1 means unset.
 */
data class InitConfig(

    var game: String = "", // 游戏
    var debug: Boolean = false, // 是否debug模式(测试模式)
    var assetFileFlag: String = "", // 发布渠道
    var orientation: Int = -1 // 游戏横竖屏显示的方向: 不设置：-1

)
