/*
 * Shows a QR code image in a dialog and loads it at construction from the given string through the
 * SDK's image engine.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.config.SdkRuntimeParams

internal class QrCodeDialog(context: Context, base64: String) : Dialog(
    context,
    CFResourceUtil.getStyleId(context, "CFDialog")
) {
    init {
        val view = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_qr_code"), null)
        val qrCodeImg: AppCompatImageView =
            view.findViewById(CFResourceUtil.getId(context, "cfQrCodeDlgImg"))
        setContentView(view)
        // Percent-escapes are decoded with Uri.decode before the string is given to the image
        // engine as the load source.
        val decoded = Uri.decode(base64)
        SdkRuntimeParams.imageEngine.load(
            context,
            decoded!!,
            qrCodeImg
        )
    }
}
