/*
 * Tells the game whether the SDK handled exit itself.
 */
package com.gartevia.frame.inf

interface IFrameExitListener {

    /**
     * sdk中没有提供退出，通知游戏方可以执行退出游戏
     */
    fun onNo3rdExit()

    /**
     * sdk中有提供退出 执行了退出操作
     */
    fun onExit()
}
