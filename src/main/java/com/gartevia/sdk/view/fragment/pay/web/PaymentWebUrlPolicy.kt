/*
 * Classifies a URL as WEB for http or https, WALLET for weixin or alipays, and BLOCKED otherwise;
 * each allowed scheme also needs a host.
 */
package com.gartevia.sdk.view.fragment.pay.web

import java.net.URI

/** Sorts URLs for the payment WebView into web pages, payment app links and blocked ones. */
internal object PaymentWebUrlPolicy {
    enum class Target { WEB, WALLET, BLOCKED }

    fun target(url: String?): Target {
        if (url.isNullOrBlank()) return Target.BLOCKED

        val uri = try {
            // The query and fragment are cut off first, so characters java.net.URI would reject
            // there, such as a space, do not block the link.
            URI(url.substringBefore('?').substringBefore('#'))
        } catch (_: Exception) {
            return Target.BLOCKED
        }

        return when (uri.scheme?.lowercase()) {
            "http", "https" -> when {
                uri.host.isNullOrBlank() -> Target.BLOCKED
                else -> Target.WEB
            }
            "weixin", "alipays" -> when {
                uri.host.isNullOrBlank() -> Target.BLOCKED
                else -> Target.WALLET
            }
            else -> Target.BLOCKED
        }
    }
}
