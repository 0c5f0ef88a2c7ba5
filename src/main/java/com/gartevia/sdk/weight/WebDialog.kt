/*
 * All work happens in the constructor. The theme, layout and view ids are found through
 * CFResourceUtil from string names. JavaScript is switched on before the url starts loading, so
 * the first page already runs scripts. Clicking the OK view dismisses the dialog.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.gartevia.core.common.utils.CFResourceUtil

/**
 * Shows the page at url in dialog_cf_web_view; the OK button closes it.
 */
class WebDialog(context: Context, url: String) : Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {
    init {
        val view = LayoutInflater.from(context).inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_web_view"), null)
        setContentView(view)
        val web = view.findViewById<WebView>(CFResourceUtil.getId(context, "cfWebViewDlgWeb"))
        web.settings.javaScriptEnabled = true
        web.loadUrl(url)
        view.findViewById<View>(CFResourceUtil.getId(context, "cfWebViewDlgOk")).setOnClickListener { dismiss() }
    }
}
