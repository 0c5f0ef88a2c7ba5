/*
 * Carries one event's topic, message code, result code and payload object to listeners. A pool
 * reuses instances, so reset returns every field to null or zero before an instance is handed out
 * again.
 */
package com.pelritec.sdk.utils.event;

public class CXEvent implements PooledObject {
    private String topic;
    private int msgCode;
    private int resultCode;
    private Object obj;

    public CXEvent() {
    }

    public CXEvent(String topic, int msgCode, int resultCode, Object obj) {
        this.topic = topic;
        this.msgCode = msgCode;
        this.resultCode = resultCode;
        this.obj = obj;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public Object getObj() {
        return obj;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public void reset() {
        // Clearing obj also drops the pooled event's reference to the last payload while it waits
        // in the pool.
        this.topic = null;
        this.msgCode = 0;
        this.resultCode = 0;
        this.obj = null;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
