/*
 * Shows a payment page in a WebView and sends every URL, including the starting one, through
 * PaymentWebUrlPolicy before it loads. Web pages load in place, payment app links go to another
 * app by an ACTION_VIEW intent, and all others are refused with a status message. The Done button
 * and the back key both lead to the result screen, once per view. WebView history survives
 * recreation through the saved instance state.
 */
package com.gartevia.sdk.view.fragment.pay.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gartevia.core.common.utils.CFResourceUtil

/** Hosts payment orders that require the H5 payment page. */
internal class CFPayWebFragment : Fragment() {

    private var webView: WebView? = null
    private var status: TextView? = null
    /**
     * Set once navigation to the result screen starts and reset when a new view is created, since
     * the fragment instance can outlive its view.
     */
    private var leaving = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        CFResourceUtil.getLayoutId(requireContext(), "fragment_cf_pay_web"),
        container,
        false,
    )

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaving = false
        status = view.findViewById(id("cfPayWebStatus"))
        webView = view.findViewById<WebView>(id("cfPayWebView")).apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "UTF-8"
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = false
                allowContentAccess = false
            }
            webViewClient = object : WebViewClient() {
                // Returning true from handleUrl stops the WebView from loading the URL itself;
                // false lets the normal page load go on.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean = handleUrl(request.url.toString())

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    handleUrl(url)

                @Suppress("UNUSED_PARAMETER")
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Only a failed main page shows the error; failed images, scripts and other
                    // subresources are ignored.
                    if (request.isForMainFrame) {
                        showStatus("cf_pay_web_load_failed")
                    }
                }
            }
        }
        view.findViewById<View>(id("cfPayWebDone")).setOnClickListener {
            openPaymentResult()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = openPaymentResult()
            },
        )
        // restoreState returns null when nothing could be restored, so a failed restore falls
        // through to loading the argument URL, as a first launch does.
        val restored = savedInstanceState
            ?.getBundle(STATE_WEB)
            ?.let { state -> webView?.restoreState(state) }
        if (restored == null) {
            val url = arguments?.getString(ARG_URL)
            // handleUrl returns false only for WEB, which needs a non-blank http or https URL, so
            // checkNotNull below cannot fail on this path.
            if (!handleUrl(url)) {
                val referer = arguments?.getString(ARG_REFERER)
                if (referer.isNullOrBlank()) {
                    webView?.loadUrl(checkNotNull(url))
                } else {
                    webView?.loadUrl(checkNotNull(url), mapOf("Referer" to referer))
                }
            }
        }
    }

    /**
     * Returns true when this code has dealt with the URL, so it must not be loaded in the WebView.
     */
    private fun handleUrl(url: String?): Boolean = when (PaymentWebUrlPolicy.target(url)) {
        PaymentWebUrlPolicy.Target.WEB -> false
        PaymentWebUrlPolicy.Target.WALLET -> {
            // If no app takes the link or starting it is refused, the user sees the missing-wallet
            // message instead of a crash.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                showStatus("cf_pay_web_wallet_opened")
            } catch (_: ActivityNotFoundException) {
                showStatus("cf_pay_web_wallet_missing")
            } catch (_: SecurityException) {
                showStatus("cf_pay_web_wallet_missing")
            }
            true
        }
        PaymentWebUrlPolicy.Target.BLOCKED -> {
            showStatus("cf_pay_web_unsupported")
            true
        }
    }

    private fun openPaymentResult() {
        if (leaving) return

        leaving = true
        val args = Bundle().apply {
            putString("keyParamsId", arguments?.getString("keyParamsId"))
        }
        // Pops up to and including the pay center screen, so the result screen replaces both it
        // and this fragment; keyParamsId is passed on as received.
        findNavController().navigate(
            id("cfPayCompleteFragment"),
            args,
            NavOptions.Builder().setPopUpTo(id("cfPayCenterFragment"), true).build(),
        )
    }

    private fun showStatus(key: String) {
        status?.text = CFResourceUtil.getString(requireContext(), key)
    }

    private fun id(key: String): Int = CFResourceUtil.getId(requireContext(), key)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After onDestroyView webView is null, so no WebView state is written.
        webView?.let { web ->
            outState.putBundle(STATE_WEB, Bundle().also(web::saveState))
        }
    }

    override fun onDestroyView() {
        // Stopped and detached from its parent before destroy, as WebView requires, and the fields
        // are cleared so no views outlive the fragment's view.
        webView?.let { web ->
            web.stopLoading()
            (web.parent as? ViewGroup)?.removeView(web)
            web.destroy()
        }
        webView = null
        status = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_URL = "payWebUrl"
        const val ARG_REFERER = "payWebReferer"

        private const val STATE_WEB = "payWebState"
    }
}
