/*
 * Makes two phrases inside a localized sentence clickable: the privacy text and the user agreement
 * text, read through CFResourceUtil at construction, are found in that sentence and wrapped in
 * ClickableSpans. Tapping either span passes that phrase's fixed page address to the caller's
 * AgreementClickListener.
 */
package com.gartevia.sdk.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.gartevia.core.common.utils.CFResourceUtil

class UserAgreementClickUtils(context: Context) {
    private var content = CFResourceUtil.getString(context, "cf_read_agree_private")
    /**
     * One SpannableString per instance, so each setAgreementSpan call adds its spans to this same
     * object.
     */
    private var spannableString: SpannableString = SpannableString(content)
    private var privacyString = CFResourceUtil.getString(context, "cf_privacy_agreement") //隐私政策
    private var agreementString = CFResourceUtil.getString(context, "cf_user_agreement") //用户协议

    interface AgreementClickListener {
        fun onAgreementClick(url: String?)
    }

    fun setAgreementSpan(textView: TextView, agreementClickListener: AgreementClickListener) {
        // Only the first occurrence of each phrase is linked. Both phrases must occur in content,
        // because indexOf gives -1 when a phrase is absent and setSpan then rejects the range.
        val privacyStartIndex = content.indexOf(privacyString)
        val agreementStartIndex = content.indexOf(agreementString)
        val privacystring: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                agreementClickListener.onAgreementClick("http://www.vendor.example/yhxx/tlpolicy.html")
            }

            // Draws the link in a fixed color with no underline and a clear background, so it
            // reads as colored text rather than a default link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#50D06C")
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        val agreementstring: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                agreementClickListener.onAgreementClick("http://www.vendor.example/yhxx/threeTlpolicy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#50D06C")
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableString.setSpan(
            privacystring,
            privacyStartIndex,
            privacyStartIndex + privacyString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            agreementstring, agreementStartIndex, agreementStartIndex + agreementString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
