/*
 * Shows an offline notice for chat with one login button. The button calls the registered tryLogin
 * listener, if there is one, and then dismisses the dialog.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFResourceUtil

class ChatOfflineDialog(context: Context) : Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {

    private var chatOfflineTryLoginListener: OnChatOfflineTryLoginListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(
            CFResourceUtil.getLayoutId(context, "dialog_cf_chat_offline"), null
        )
        setContentView(contentView)

        // 尝试重新登录按钮
        val cfChatOfflineDlgLogin =
            contentView.findViewById<AppCompatTextView>(CFResourceUtil.getId(context, "cfChatOfflineDlgLogin"))
        // With no listener set, the button only closes the dialog; otherwise the callback runs
        // before dismiss.
        cfChatOfflineDlgLogin.setOnClickListener {
            chatOfflineTryLoginListener?.let { it1 -> it1.tryLogin() }

            dismiss()
        }
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    fun setChatOfflineTryLoginListener(listener: OnChatOfflineTryLoginListener) {
        this.chatOfflineTryLoginListener = listener
    }

    interface OnChatOfflineTryLoginListener {
        // 尝试登录
        fun tryLogin()
    }
}
