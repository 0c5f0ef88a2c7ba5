package com.gartevia.frame.inf

/**
 * msg is a non-null String, so it is passed on both outcomes.
 */
interface IFrameInitCallback {
    /**
     * 初始化结果
     */
    fun onInitComplete(isSuccess: Boolean, msg: String)

}
