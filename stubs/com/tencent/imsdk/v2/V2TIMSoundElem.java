// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    public String path;
    public String uuid;
    public int duration;

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        callback.onError(V2TIMManager.ERR_NO_SERVICE, V2TIMManager.NO_SERVICE);
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        callback.onError(V2TIMManager.ERR_NO_SERVICE, V2TIMManager.NO_SERVICE);
    }
}
