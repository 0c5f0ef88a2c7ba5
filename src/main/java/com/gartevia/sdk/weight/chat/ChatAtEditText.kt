/*
 * An emoji-capable edit text that inserts @-mentions as clickable spans and keeps each mention
 * whole. inputAt wraps "@nick " in a UserClickableSpan, stores that exact text in atMap under the
 * span's mentionId, and inserts it at the cursor. After every edit the watcher reports emptiness
 * to the listener and then runs handleBackspace, which deletes any mention whose text no longer
 * matches its stored string. getAtUserIdsFormEditText reads user ids back from the spans still
 * present.
 */
package com.gartevia.sdk.weight.chat

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import com.vanniktech.emoji.EmojiEditText

class ChatAtEditText : EmojiEditText {
    private val atTextWatcher by lazy { AtTextWatcher() }
    /**
     * Keyed by mentionId; the value is the exact text its span must cover.
     */
    private val atMap by lazy { mutableMapOf<Long, String>() }

    private var mOnInputContentListener: OnInputContentListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(atTextWatcher)
    }


    fun inputAt(userId: String, nickName: String) {

        // For nickName "Ann" this gives "@Ann " of length 5, and the trailing space belongs to the
        // span.
        val withAt = "@$nickName".plus(" ")

        val sb = SpannableStringBuilder(withAt)

        // 设置可点击的Span
        val userClickableSpan = UserClickableSpan(userId, withAt) {
            println("点击了${userId}" + " " + nickName)

        }
        // Stored before insertion, so the watcher pass fired by the insert finds matching text and
        // keeps the span.
        atMap[userClickableSpan.mentionId] = withAt

        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so typing beside a
        // mention leaves its content unchanged.
        sb.setSpan(
            userClickableSpan, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        text?.insert(selectionStart, sb)
    }


    private fun handleBackspace(s: Editable) {

        // 检查是否存在AtSpan
        val atSpans = s.getSpans(0, s.length, UserClickableSpan::class.java)
        if (atSpans.isNotEmpty()) {
            for (span in atSpans) {
                // 获取当前span的ID
                val spanId = span.mentionId

                // 根据map中的ID获取对应的字符串
                val mappedString = atMap[spanId]

                // 获取span在文本中的范围及内容
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                // Backspacing the space of "@Ann " leaves "@Ann", which differs from the stored
                // value, so the rest of the mention is deleted.
                val spanContent = s.subSequence(start, end).toString()

                if (!mappedString.isNullOrBlank()) {
                    // 检查map中的值和文本中的内容是否一致
                    if (mappedString != spanContent) {
                        // 如果不一致，直接删除Span
                        atMap.remove(spanId)
                        s.removeSpan(span)
                        // The delete fires the watcher again; the removed span is no longer found,
                        // so the nested pass only rechecks the remaining mentions.
                        s.delete(start, end)
                    }
                } else {
                    // A span with no stored or blank entry is dropped along with its text.
                    atMap.remove(spanId)
                    s.removeSpan(span)
                    s.delete(start, end)
                }
            }
        }
    }






    fun clearAll() {
        atMap.clear()
        // Clearing fires the watcher with empty text, so the listener receives isEmpty = true.
        text?.clear()
    }

    fun getAtUserIdsFormEditText(): MutableList<String> {
        val editable = text
        val atList = mutableListOf<String>()
        if (editable != null && editable is Spanned) {
            val atSpans = editable.getSpans(0, editable.length, UserClickableSpan::class.java)
            // A user mentioned twice appears twice in the result.
            for (span in atSpans) {
                val userId = span.userId
                atList.add(userId)
            }
        }
        return atList
    }


    fun setInputContentListener(listener: OnInputContentListener?) {
        this.mOnInputContentListener = listener
    }

    interface OnInputContentListener {
        fun onInputContentChange(isEmpty: Boolean)
    }

    private inner class AtTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Runs before the mention cleanup, so isEmpty reflects the text before a broken
                // mention is removed.
                mOnInputContentListener?.onInputContentChange(s.isEmpty())
                handleBackspace(s)
            }

        }

    }


    inner class UserClickableSpan(
        val userId: String, val nickName: String, private val clickListener: (UserClickableSpan) -> Unit
    ) :
        ClickableSpan() {
        /**
         * Timestamp taken when the span is built, used as its atMap key.
         */
        val mentionId = System.currentTimeMillis()

        override fun onClick(widget: View) {
            clickListener(this)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the link color set by super but drops the underline.
            ds.isUnderlineText = false // 取消下划线
        }
    }
}
