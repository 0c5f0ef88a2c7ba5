/*
 * Starts loading the given page as soon as the dialog is constructed, in a WebView that fills the
 * dialog. Setting a plain WebViewClient keeps followed links inside this view instead of handing
 * them to another app. Tapping outside closes the dialog.
 */
package com.pelritec.sdk.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/** Dialog that shows a titled web page. */
public class PelriTecWebDialog extends Dialog {

    public PelriTecWebDialog(Context context, String title, String url) {
        super(context);
        setTitle(title);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setContentView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
    }
}
