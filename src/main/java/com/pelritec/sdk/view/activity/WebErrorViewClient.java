/*
 * WebView client for PelriTecWebActivity that routes each navigation through handlePaymentUrl and
 * shows a toast when the main page fails to load.
 */
package com.pelritec.sdk.view.activity;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelritec.sdk.weight.PelriTecToast;

final class WebErrorViewClient extends WebViewClient{
    final PelriTecWebActivity activity;
    WebErrorViewClient(PelriTecWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The return value of handlePaymentUrl is passed back unchanged: true stops the WebView
        // from loading the URL itself, and false lets it load.
        return PelriTecWebActivity.handlePaymentUrl(activity, request.getUrl().toString());
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of sub-resources such as images or scripts are ignored; only the top-level page
        // shows the message.
        if(request.isForMainFrame()) {
            String message = "\u652f\u4ed8\u9875\u9762\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u8fd4\u56de\u786e\u8ba4\u8ba2\u5355\u72b6\u6001";
            PelriTecToast.showMessage(activity, message);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Applies the same routing in the String overload, which older WebView versions call
        // instead of the request-based one.
        return PelriTecWebActivity.handlePaymentUrl(activity, url);
    }
}
