package com.gartevia.core.notify

/**
 * Receives a notification's topic, message code, result code and optional payload.
 */
interface ILandingListener {

    /**
     * 落地
     *
     * @param topic 通知的主题
     * @param msgCode 消息类型
     * @param resultCode 返回码（status/code）
     * @param obj 输出的参数[Any]
     */
    fun onLanding(topic:String, msgCode:Int, resultCode:Int, obj:Any?)
}
