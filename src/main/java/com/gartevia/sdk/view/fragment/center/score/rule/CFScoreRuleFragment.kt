/*
 * Shows the score rules in a web view whose URL comes from the "keyParamsId" argument. initView
 * configures the web view. setListener installs clients that keep links inside it, toggle the
 * loading indicator around each page load and copy the page title into the header. loadingData
 * loads the URL after a delay, and the back button pops the navigation stack.
 */
package com.gartevia.sdk.view.fragment.center.score.rule

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.core.common.thread.CFThreadPoolManager
import com.gartevia.sdk.base.CFKitFragment

class CFScoreRuleFragment : CFKitFragment<CFScoreRulePresenter>(), CFScoreRuleContract.View{

    private lateinit var title : AppCompatTextView
    private lateinit var webView : WebView
    private lateinit var back : AppCompatImageView

    override fun createPresenter(): CFScoreRulePresenter {
        return CFScoreRulePresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_score_rule"
    }

    override fun initView() {
        title = findViewByStringId("cfScoreRuleFgTitle") as AppCompatTextView
        back = findViewByStringId("cfScoreRuleFgReturn") as AppCompatImageView
        webView = findViewByStringId("cfScoreRuleFgWebView") as WebView
        // JavaScript and file access are enabled and caching is off, so each load fetches the page
        // again rather than reusing a cached copy.
        val settings = webView.settings
        settings.defaultTextEncodingName = "UTF-8"
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun loadingData() {
        // A missing argument or a missing arguments bundle leaves keyParamsId null, and then
        // nothing is loaded.
        val keyParamsId = arguments?.getString("keyParamsId")
        // The load runs 1000 ms later on a pool thread and is posted to the UI thread because
        // WebView must be used there; if the activity is gone by then, nothing runs.
        CFThreadPoolManager.getInstance().executeDelayed(1000){
            if(keyParamsId != null){
                activity?.runOnUiThread {
                    webView.loadUrl(keyParamsId)
                }
            }
        }
    }

    override fun setListener() {
        webView.webViewClient = object : WebViewClient(){
            // Keep every navigation inside this web view
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val loadString = request?.url.toString()
                // Returning true after loading the URL here tells the WebView not to handle the
                // navigation itself.
                view?.loadUrl(loadString)
                return true
            }

            // Every page start shows the loading indicator and every finish hides it, including
            // pages reached through links.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }
        }
        webView.webChromeClient = object : WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title leaves the header text unchanged.
                if(title != null){
                    this@CFScoreRuleFragment.title.text = title
                }
            }
        }
        back.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
