/*
 * Renders an HTML string in a WebView that has JavaScript turned off and caching disabled, and
 * fits content to the view width. On detach from the window it clears history and cache, blanks
 * the page, pauses and destroys itself, so an instance is not meant to be used after it is
 * detached.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.webkit.WebView

class RichText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    init {
        setupWebView()
    }

    private fun setupWebView() {
        webViewClient = WebViewClient()
        val ws = settings
        ws.javaScriptEnabled = false // 不启用js
        ws.loadWithOverviewMode = true // 内容缩放至适应屏幕宽度
        ws.useWideViewPort = true // 调整到适合webView的大小
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        ws.domStorageEnabled = true
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    fun loadData(data: String) {
        // Both the base URL and the history URL are null, and the content is loaded as text/html
        // in UTF-8.
        loadDataWithBaseURL(null, data, MIME_TYPE, CODING, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    private fun onDestroy() {
        clearHistory()
        clearCache(true)
        loadUrl("about:blank")
        freeMemory()
        onPause()
        removeAllViews()
        destroy()
    }

    companion object {
        private const val MIME_TYPE = "text/html"
        private const val CODING = "UTF-8"
    }
}
