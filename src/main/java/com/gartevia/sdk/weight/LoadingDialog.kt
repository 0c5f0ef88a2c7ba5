/*
 * Wraps a LoadingView in a dialog so its spin runs only while the dialog is up: it starts after
 * the window shows and stops before it closes.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.gartevia.core.common.utils.CFResourceUtil

internal class LoadingDialog(context: Context) :
    Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {

    private val loadingView: LoadingView

    init {
        val view = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_loading"), null)
        // Looked up on the inflated view rather than on the dialog, because setContentView has not
        // been called yet.
        loadingView = view.findViewById(CFResourceUtil.getId(context, "cfLoadingDlgAnim"))
        setContentView(view)
    }

    override fun show() {
        super.show()
        loadingView.start()
    }

    override fun dismiss() {
        loadingView.stop()
        super.dismiss()
    }
}
