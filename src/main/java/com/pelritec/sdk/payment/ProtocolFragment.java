/*
 * Shows an agreement page in a WebView with a title and a confirm button. setProtocolType must be
 * called before the view is created, since onCreateView reads protocolType to pick the title and
 * the URL. Values 1, 2 and 3 choose the user agreement, the privacy policy and the third-party
 * sharing list. Any other value leaves the title as laid out and loads an empty URL. Confirm asks
 * the host activity to show the login screen.
 */
package com.pelritec.sdk.payment;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecSplashActivity;

public  class ProtocolFragment extends Fragment   {
    private Button confirmButton;
    private TextView titleView;
    private View rootView;
    private WebView webView;

    private int protocolType;
    
    public final void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    private void bindConfirmClick() {
        confirmButton.setOnClickListener(v -> {
         // This cast requires the host to be PelriTecSplashActivity. A null host after detach is
         // ignored.
         PelriTecSplashActivity activity  = (PelriTecSplashActivity) getActivity();
         if (activity != null){
             activity.showLoginFragment();
         }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and view ids are looked up by name at run time, so the named resources must
        // exist in the host app.
        rootView = inflater.inflate(PelriTecResourceUtil.getLayout(getActivity(), "fragment_chu_xin_web"), container, false);
        titleView = (TextView) rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "webFgTitle"));
        webView = (WebView) rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "webFgWebView"));
        confirmButton = (Button) rootView.findViewById(PelriTecResourceUtil.getId(getActivity(),"webFgDetermine"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With no cache, each opening fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote WebView debugging is turned on only when the app is built debuggable.
        if ((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        bindConfirmClick();
        String url = "";
        switch (protocolType) {
            case 1:
                titleView.setText("用户协议");
                url = PelriTecConstant.USER_PROTOCOL_FIRST();
                break;
            case 2:
                titleView.setText("隐私政策");
                url = PelriTecConstant.POLICY_PROTOCOL_FIRST();
                break;
            case 3:
                titleView.setText("《第三方共享信息清单及SDK目录》");
                url = PelriTecConstant.OTHER_PROTOCOL_FIRST();
                break;
            default:
        break;
        }
        // 加载协议页面，并设置 WebViewClient，使链接在 WebView 中打开
        webView.loadUrl(url);
        // Set after loadUrl, it governs the links the user follows from the loaded page.
        webView.setWebViewClient(new LinkWebViewClient());

        return rootView;

    }


}
