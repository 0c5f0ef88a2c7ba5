/*
 * Keeps link navigation inside the WebView and loads a link only when PaymentWebUrlPolicy classes
 * it as WEB.
 */
package com.pelritec.sdk.view.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // 在当前 WebView 中加载 URL，而不是启动默认浏览器
        String url = request.getUrl().toString();
        // Wallet and blocked links are neither loaded here nor handed to the WebView, since true
        // is returned in every case.
        if (PaymentWebUrlPolicy.resolveTarget(url) == PaymentWebUrlPolicy.Target.WEB) {
            view.loadUrl(url);
        }
        // 返回 true 表示已处理此链接，false 表示由 WebView 默认处理
        return true;
    }
}
