// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
