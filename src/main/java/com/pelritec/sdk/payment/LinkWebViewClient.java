/*
 * Keeps every link a user follows inside the same WebView by loading the request URL there and
 * reporting the load as handled.
 */
package com.pelritec.sdk.payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // 在此方法中拦截 URL 点击事件
        // 直接在当前 WebView 中打开链接
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
