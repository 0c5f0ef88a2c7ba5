/*
 * Carries one notification's topic, codes and payload; reset() restores the defaults so a pooled
 * instance can be reused.
 */
package com.gartevia.core.notify

/**
 * 结果回调结构
 */
data class Seed(

    /** 通知主题*/
    var topic: String = "",

    /** 消息通知类型*/
    var msgCode: Int = 0,

    /** 返回值码*/
    var resultCode: Int = 0,

    /** 携带对象*/
    var obj: Any? = null

) : PooledObject {

    override fun reset() {
        topic = ""
        msgCode = 0
        resultCode = 0
        obj = null
    }

}
