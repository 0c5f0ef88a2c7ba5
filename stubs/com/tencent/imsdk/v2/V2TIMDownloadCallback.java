// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
