/*
 * Builds a confirm/cancel message dialog from a layout looked up by name, binding the title,
 * message and two button views once in init. Setters return the dialog so calls can be chained
 * before show(). Each ByStringId variant resolves a string resource by name and forwards to its
 * plain setter. Button clicks go to an optional DialogClickListener; the cancel button may also
 * dismiss the dialog, but the confirm button never does, leaving that to the listener.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFResourceUtil

class TipsDialog(context: Context, message: String = "") : Dialog(
    context,
    CFResourceUtil.getStyleId(context, "CFDialog")
) {

    /**
     * Callbacks receive the dialog itself so a handler can dismiss or update it.
     */
    interface DialogClickListener {
        fun onCancelClick(dialog: TipsDialog)

        fun onConfirmClick(dialog: TipsDialog)
    }

    private val title: AppCompatTextView
    private val content: AppCompatTextView
    private val cancel: AppCompatTextView
    private val confirm: AppCompatTextView
    private var clickListener: DialogClickListener? = null
    /**
     * Read on every cancel click, so changing it after construction still takes effect.
     */
    private var cancelDismissDialog = true

    init {
        val view =
            LayoutInflater.from(context).inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_tips"), null)
        setContentView(view)
        title = view.findViewById(CFResourceUtil.getId(context, "cfTipsDlgTitle"))
        content = view.findViewById(CFResourceUtil.getId(context, "cfTipsDlgContent"))
        content.text = message
        cancel = view.findViewById(CFResourceUtil.getId(context, "cfTipsDlgCancel"))
        confirm = view.findViewById(CFResourceUtil.getId(context, "cfTipsDlgConfirm"))
        cancel.setOnClickListener {
            // Dismissal happens before the listener runs, so with the default setting
            // onCancelClick receives an already dismissed dialog.
            if (cancelDismissDialog) {
                this@TipsDialog.dismiss()
            }
            clickListener?.onCancelClick(this@TipsDialog)
        }
        confirm.setOnClickListener {
            clickListener?.onConfirmClick(this@TipsDialog)
        }
    }

    /**
     * 取消按钮点击之后是否关闭弹窗，默认是true
     */
    fun cancelDismissDialog(dismiss: Boolean): TipsDialog {
        cancelDismissDialog = dismiss
        return this
    }

    fun setClickListener(listener: DialogClickListener): TipsDialog {
        clickListener = listener
        return this
    }

    /**
     * A String argument resolves to this overload, which sets the custom title view rather than
     * Dialog's window title.
     */
    fun setTitle(title: String): TipsDialog {
        this.title.text = title
        return this
    }

    fun setTitleByStringId(id: String): TipsDialog {
        return setTitle(getString(id))
    }

    fun setCancelText(text: String): TipsDialog {
        this.cancel.text = text
        return this
    }

    fun setCancelTextByStringId(id: String): TipsDialog {
        return setCancelText(getString(id))
    }

    fun setConfirmText(text: String): TipsDialog {
        this.confirm.text = text
        return this
    }

    fun setConfirmTextByStringId(id: String): TipsDialog {
        return setConfirmText(getString(id))
    }

    fun setMessage(message: String): TipsDialog {
        this.content.text = message
        return this
    }

    fun setMessageByStringId(id: String): TipsDialog {
        return setMessage(getString(id))
    }

    private fun getString(id: String): String {
        return CFResourceUtil.getString(context, id)
    }
}
