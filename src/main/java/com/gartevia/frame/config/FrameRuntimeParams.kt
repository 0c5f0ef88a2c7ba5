/*
 * Holds process-wide configuration and role data as mutable singleton fields that any caller can
 * replace.
 */
package com.gartevia.frame.config

import com.gartevia.sdk.config.CFGameConfig
import com.gartevia.sdk.pojo.CFGameRoleParam

/**
 * 初始化sdk所需要的
 */
object FrameRuntimeParams {

    var gameConfig: InitConfig = InitConfig()
    var platformConfig = CFGameConfig()
    var gameRoleParam = CFGameRoleParam()

}
