/*
 * Shows a titled web page taken from the intent extras webTitle and openUrl, with an agree button
 * that simply closes the screen. A URL loads only when PaymentWebUrlPolicy classes it as WEB;
 * anything else, wallet links included, gets a fixed inline error page. Back presses walk the
 * WebView history before leaving the screen. The WebView is torn down in onDestroy, and the notch
 * callback pads the title below the status bar in portrait.
 */
package com.pelritec.sdk.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.PelriTecBaseActivity;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class PelriTecWebProtocolActivity extends PelriTecBaseActivity implements OnNotchCallBack {
    private TextView titleView;
    private WebView webView;
    private Button agreeButton;

    private void setupAgreeButton() {
        View.OnClickListener l = (View v) -> finish();
        agreeButton.setOnClickListener(l);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the orientation of the activity beneath this one in the task.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_web_protocol_layout"));
        titleView = findViewById(PelriTecResourceUtil.getId(this, "webViewTitle"));
        webView = findViewById(PelriTecResourceUtil.getId(this, "webViewItem"));
        agreeButton = findViewById(PelriTecResourceUtil.getId(this, "cx_agreement_agree"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        // Pages cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);
        // Each load skips the cache and goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a webTitle extra the title reads NoTitle; with no extras at all, neither the
            // title nor a page is set.
            titleView.setText(bundle.getString("webTitle", "NoTitle"));
            String url = bundle.getString("openUrl", "");
            // The empty check covers a missing extra; resolveTarget would block blank input too.
            if (TextUtils.isEmpty(url)
                    || PaymentWebUrlPolicy.resolveTarget(url) != PaymentWebUrlPolicy.Target.WEB) {
                String pHtml = "<html lang=\"zh-CN\"><body><center><h1>加载出错，请稍后重试</h1></center></body></html>";
                webView.loadData(pHtml, "text/html; charset=UTF-8", "utf-8");
            } else {
                webView.loadUrl(url);
                // Link clicks then stay inside this WebView and are filtered by the same policy.
                webView.setWebViewClient(new UrlOverrideWebViewClient());
            }
        }
        setupAgreeButton();
        // Requests full screen and passes this activity as the callback that receives the notch
        // properties.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, this);
    }

    @Override
    protected final void onDestroy() {
        if (webView != null) {
            try {
                // Loading an empty page first stops the current page before its history and cache
                // are cleared.
                webView.loadDataWithBaseURL("","","text/html","utf-8",null);
                webView.clearHistory();
                webView.clearCache(true);
                // The WebView is detached from its parent before destroy is called on it.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.destroy();
            } catch (Exception e) {
                Log.e("PelriTecWebProtocolActivity", "清理WebView时发生异常", e);
            } finally {
                // Cleared in finally, so the field drops the WebView whether or not the cleanup
                // succeeded.
                webView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent ke) {
        // Back goes to the previous page while the WebView has history; otherwise the activity
        // handles the key as usual.
        if (kc == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(kc, ke);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        final Configuration configuration = new Configuration();
        // setToDefaults resets values such as fontScale, so the system font-size setting does not
        // scale this screen's resources.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        Context context = this.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Padding is applied only when the screen is taller than it is wide; statusBarHeight comes
        // from PelriTecBaseActivity.
        if (metrics.widthPixels < metrics.heightPixels) {
            titleView.setPadding(0, statusBarHeight, 0, 0);
        }
    }


}
