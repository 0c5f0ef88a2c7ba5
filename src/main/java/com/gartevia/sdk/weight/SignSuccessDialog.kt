/*
 * Shows a dialog whose text is the given point count formatted into the cf_add_score_format string
 * resource. It has one button that only dismisses it.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFResourceUtil

internal class SignSuccessDialog(context: Context, point: Int) :
    Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {
    init {
        val view = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_sign_score"), null)
        setContentView(view)
        val determine: AppCompatTextView =
            view.findViewById(CFResourceUtil.getId(context, "signScoreDlgDetermine"))
        determine.setOnClickListener { dismiss() }
        val score: AppCompatTextView =
            view.findViewById(CFResourceUtil.getId(context, "signScoreDlgScore"))
        // String.format uses the default locale, and the resource needs a placeholder that accepts
        // an Int, such as %d; an incompatible one makes it throw.
        score.text = String.format(CFResourceUtil.getString(context, "cf_add_score_format"), point)
    }
}
