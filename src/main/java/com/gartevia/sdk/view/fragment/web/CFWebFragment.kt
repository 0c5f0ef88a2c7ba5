/*
 * Shows a web page in an embedded WebView, with the page's title in a header and a button that
 * pops the fragment off the navigation stack. loadingData takes the URL and the button label from
 * the arguments. setListener installs clients that keep link navigation inside this WebView, show
 * a loading indicator while a page loads and copy each received title into the header.
 */
package com.gartevia.sdk.view.fragment.web

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.sdk.base.CFKitFragment

class CFWebFragment : CFKitFragment<CFWebPresenter>(), CFWebContract.View {

    private lateinit var title: AppCompatTextView
    private lateinit var ok: AppCompatTextView
    private lateinit var webView: WebView

    override fun createPresenter(): CFWebPresenter {
        return CFWebPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_web"
    }

    override fun initView() {
        title = findViewByStringId("cfWebFgTitle")
        ok = findViewByStringId("cfWebFgOk")
        webView = findViewByStringId("cfWebFgWebView")
        val ws = webView.settings
        ws.defaultTextEncodingName = "UTF-8" //设置编码格式
        ws.javaScriptEnabled = true
        ws.allowFileAccess = true
        ws.cacheMode = WebSettings.LOAD_NO_CACHE //设置不使用缓存
    }

    override fun loadingData() {
        arguments?.getString("keyParamsInfo")?.let {
            ok.text = it
        }
        // Without a keyParamsId argument, no page is loaded.
        arguments?.getString("keyParamsId")?.let {
            webView.loadUrl(it)
        }
    }

    override fun setListener() {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url: String? = request?.url.toString()
                view?.loadUrl(url!!)
                // Loading the URL in the same view and returning true keeps navigation here
                // instead of handing it to the system.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                title?.let {
                    // The qualified reference is needed because the callback's title parameter
                    // shadows the field.
                    this@CFWebFragment.title.text = it
                }
            }
        }
        ok.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
