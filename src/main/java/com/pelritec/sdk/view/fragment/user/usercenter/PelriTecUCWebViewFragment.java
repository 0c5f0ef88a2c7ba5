/*
 * Shows a web page whose title and URL come from the bundle given to setBundle. initViews turns on
 * JavaScript, turns off caching, and enables remote WebView debugging only in debuggable builds.
 * initListeners loads the URL and hands later navigations to UrlLoadingClient.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;

public class PelriTecUCWebViewFragment extends PelriTecThreeUserCenterBaseFragment {

    private Bundle bundle;
    private WebView webView;
    private TextView titleText;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_web_view_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleText = (TextView) findViewByName("webViewUCFgTitle");
        webView = (WebView) findViewByName("webViewUCFgWebView");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // FLAG_DEBUGGABLE is set only for debuggable builds, so release builds leave content
        // debugging off.
        if ((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    @Override
    protected final void initListeners() {
        super.initListeners();
        // With no bundle, the title keeps its layout text, nothing is loaded and no client is set.
        if (bundle != null) {
            titleText.setText(bundle.getString("title"));
            webView.loadUrl(bundle.getString("openUrl"));
            // The client is attached after loadUrl is called.
            webView.setWebViewClient(new UrlLoadingClient());
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("webViewUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
