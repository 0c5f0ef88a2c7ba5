/*
 * Shows one image from a URL in a dialog whose image view is a ScaleImageView, which zooms on
 * pinch gestures. The view is bound at construction, and showImage hands the URL to the SDK's
 * configured image engine before showing the dialog.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.config.SdkRuntimeParams

internal class ImageDialog(context: Context) :
    Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {
    private lateinit var scaleImageView: ScaleImageView

    init {
        val view = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_image"), null)
        setContentView(view)
        initView()
    }

    private fun initView() {
        scaleImageView = findViewById(CFResourceUtil.getId(context, "cfImageDlgScaleImage"))
    }

    fun showImage(url: String) {
        SdkRuntimeParams.imageEngine.load(context, url, scaleImageView)
        show()
    }
}
