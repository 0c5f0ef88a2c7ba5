/*
 * Shows a payment page in a WebView that allows JavaScript and DOM storage, blocks file and
 * content access, and skips the cache. The title, URL and optional referer come from the intent
 * extras. handlePaymentUrl classifies the URL through PaymentWebUrlPolicy: web URLs load in the
 * WebView, wallet URLs go to an external ACTION_VIEW intent, and every other target only shows a
 * message. The back key and both on-screen back controls set RESULT_OK and finish. onDestroy
 * blanks the WebView, detaches it and destroys it.
 */
package com.pelritec.sdk.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.view.PelriTecBaseActivity;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.HashMap;
import java.util.Map;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/*
 * 描述    ：充值
 */
public class PelriTecWebActivity extends PelriTecBaseActivity implements OnNotchCallBack {

    public static final int REQUESTCODE = 1001;

    private WebView webView;

    private TextView titleView;

    private ImageView backImg;

    private Bundle payParams;


    /**
     * Returns false only for WEB targets, meaning the caller should load the URL itself. Every
     * other target returns true, meaning it has already been dealt with here.
     */
    static boolean handlePaymentUrl(PelriTecWebActivity activity, String url) {
        switch (PaymentWebUrlPolicy.resolveTarget(url)) {
            case WEB:
                return false;
            case WALLET:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException | SecurityException e) {
                    PelriTecToast.showMessage(activity, "无法打开支付应用，请确认已安装微信或支付宝");
                }
                return true;
            default:
                PelriTecToast.showMessage(activity, "无法打开此支付链接，请返回确认订单状态");
                return true;
        }
    }

    public void finish() {
        super.finish();
    }

    public Resources getResources() {

        Resources resources = super.getResources();//调用父Activity的Resource
        Configuration config = new Configuration();
        config.setToDefaults();
        // Like the splash screen, this resets the resources to default configuration values on
        // every call.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with an empty intent is reported whatever state the page is in.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_pay_web_layout"));

        // The extras may be null, and loadPayPage then shows a message and loads nothing.
        payParams = getIntent().getExtras();

        titleView = findViewById(PelriTecResourceUtil.getId(this, "webViewUCFgTitle"));
        webView = findViewById(PelriTecResourceUtil.getId(this, "webViewUCFgWebView"));
        backImg = findViewById(PelriTecResourceUtil.getId(this, "webViewUCFgBack"));

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Restrict WebView to web content only; no file scheme or content providers.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This runs only after the views are found and the settings applied, because it uses them.
        loadPayPage();

        NotchTools.getFullScreenTools().fullScreenUseStatus(this, this);
    }

    @Override
    protected final void onDestroy() {
        if (webView != null) {
            try {
                // A blank page is loaded before the cache is cleared and the view destroyed. The
                // finally block nulls the field even if cleanup throws, so a later call skips all
                // of it.
                webView.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                webView.clearHistory();
                webView.clearCache(true);
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.destroy();
            } catch (Exception e) {
                Log.e("PelriTecWebActivity", "清理WebView时发生异常", e);
            } finally {
                webView = null;
            }
        }
        super.onDestroy();
    }

    // OnNotchCallBack 接口回调
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // 获取屏幕方向
        int widthPixels = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // Padding is applied only when the display is taller than it is wide. The top padding
        // equals statusBarHeight and the bottom padding is 5 less, so 60 gives 60 and 55.
        if (widthPixels < heightPixels) { // 竖屏
            RelativeLayout constraintLayout16 = findViewById(PelriTecResourceUtil.getId(this, "constraintLayout16"));
            constraintLayout16.setPadding(0, statusBarHeight, 0, statusBarHeight - 5);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        if (isFocus) {
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(isFocus);
    }

    private void loadPayPage() {
        // Both back controls go through onBackPressed, so they also set RESULT_OK before
        // finishing.
        View.OnClickListener requestBackListener = v -> onBackPressed();
        backImg.setOnClickListener(requestBackListener);
        findViewById(PelriTecResourceUtil.getId(this, "cxWebPayReturn")).setOnClickListener(requestBackListener);

        // The client is attached before any load, so it covers the first page too.
        webView.setWebViewClient(new WebErrorViewClient(this));

        String openUrl;
        String referer ="";
        // Without extras only a message is shown, and the activity stays open with an empty
        // WebView.
        if (payParams == null) {
            PelriTecToast.showMessage(this, "支付参数无效，请返回重试");
        } else {
            titleView.setText(payParams.getString("webTitle"));
            openUrl = payParams.getString("openUrl");
            // Only web targets are loaded in the WebView; other targets were handled already.
            if (!handlePaymentUrl(this, openUrl)) {
                referer = payParams.getString("referer", "");
                // The referer defaults to "", and an empty referer means a plain load; otherwise a
                // one-entry header map sends it as "Referer".
                if (PelriTecUtils.isNullOrEmpty(referer)) {
                    webView.loadUrl(openUrl);
                } else {
                    Map<String, String> headerMap = new HashMap<>(1);
                    headerMap.put("Referer", referer);
                    webView.loadUrl(openUrl, headerMap);
                }
            }
        }
    }
}
