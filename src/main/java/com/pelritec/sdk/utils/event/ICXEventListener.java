package com.pelritec.sdk.utils.event;

/**
 * Called by CXEventCenter outside its lock, so an implementation may bind or unbind from inside
 * the callback.
 */
public interface ICXEventListener {
    /**
     * 事件回调
     * @param topic 事件話题
     * @param msgCode 事件消息码
     * @param resultCode 事件结果码
     * @param obj 对象
     */
    void onCXEvent(String topic, int msgCode, int resultCode, Object obj);
}
