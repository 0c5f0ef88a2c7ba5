// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public String path = "";
    public List<V2TIMImage> imageList = new ArrayList<>();

    public static class V2TIMImage {
        public int type;
        public String uuid;
        public String url;

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            callback.onError(V2TIMManager.ERR_NO_SERVICE, V2TIMManager.NO_SERVICE);
        }
    }
}
