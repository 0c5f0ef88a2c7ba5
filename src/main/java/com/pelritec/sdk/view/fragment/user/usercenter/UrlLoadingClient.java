/*
 * A WebViewClient that overrides only the request-based shouldOverrideUrlLoading; the String-URL
 * variant keeps WebViewClient's default.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation inside the same WebView.
 */
final class UrlLoadingClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Returning true tells the WebView the app has handled the request, so only this loadUrl
        // call loads the page.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
