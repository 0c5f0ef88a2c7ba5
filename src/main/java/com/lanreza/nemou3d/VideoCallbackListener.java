/*
 * Video calls onVideoCallback with "finish" or "fail".
 */
package com.lanreza.nemou3d;

public interface VideoCallbackListener {
    void onVideoCallback(String str);
}
