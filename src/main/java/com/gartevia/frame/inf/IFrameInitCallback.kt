package com.gartevia.frame.inf

/**
 * msg is passed on both outcomes and may be null.
 */
interface IFrameInitCallback {
    /**
     * 初始化结果
     */
    fun onInitComplete(isSuccess: Boolean, msg: String?)

}
