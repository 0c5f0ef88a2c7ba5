/*
 * Collects a report type and a written reason in a dialog and passes them to a registered
 * listener. Views are looked up by resource name at construction, then click handlers are wired. A
 * blank reason shows a toast and keeps the dialog open; otherwise the dialog is dismissed before
 * the listener gets the spinner position plus one and the text.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.weight.CFToast

internal class FillInReportReasonDialog(context: Context) :
    Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {

    interface OnReportSubmitListener {
        /**
         * @param type 举报类型（不是 Spinner index，而是选中位置 + 1）
         */
        fun onSubmit(type: Int, reason: String)
    }

    private lateinit var typeSpinner: AppCompatSpinner
    private lateinit var reasonInput: AppCompatEditText
    private lateinit var cancel: AppCompatTextView
    private lateinit var submit: AppCompatTextView
    /**
     * Null until setOnReportSubmitListener is called; a valid submit with no listener still
     * dismisses the dialog.
     */
    private var listener: OnReportSubmitListener? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_fill_in_report_reason"), null)
        setContentView(view)
        initView()
        setListener()
    }

    private fun initView() {
        // setListener calls methods on cancel and submit, so these lookups must run first.
        typeSpinner = findViewByStringId("cfFillInReportReasonDlgTypeSpinner")
        reasonInput = findViewByStringId("cfFillInReportReasonDlgReasonInput")
        cancel = findViewByStringId("cfFillInReportReasonDlgCancel")
        submit = findViewByStringId("cfFillInReportReasonDlgSubmit")
    }

    private fun setListener() {
        cancel.setOnClickListener { dismiss() }
        submit.setOnClickListener {
            // A null Editable becomes an empty string, and whitespace-only text also counts as
            // blank, so three spaces is rejected.
            val reason = reasonInput.text?.toString().orEmpty()
            if (reason.isBlank()) {
                CFToast.show(context, "请输入举报理由")
                return@setOnClickListener
            }
            dismiss()
            // The first entry, position 0, is sent as type 1.
            listener?.onSubmit(typeSpinner.selectedItemPosition + 1, reason)
        }
    }

    fun setOnReportSubmitListener(listener: OnReportSubmitListener?) {
        this.listener = listener
    }

    private fun <T : View> findViewByStringId(id: String): T {
        return findViewById(CFResourceUtil.getId(context, id))
    }
}
