/*
 * Holds at most one banner in popupView. show replaces any current banner and inflates a new one
 * showing the user name and a running LoadingView, placed across the top of the activity's content
 * frame. loginSuccess then swaps the spinner for the success view, and hide removes the banner a
 * second later. Its switch-account view removes the banner and calls CFSdk's logout.
 */
package com.gartevia.sdk.weight.popup

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.weight.LoadingView

/**
 * The "welcome, logging in" banner (view_cf_top_popup) at the top of the game screen.
 */
object CFPopupManager {
    private var popupView: View? = null
    private val handler = Handler(Looper.getMainLooper())

    fun show(activity: Activity, userName: String) {
        // Removing first keeps a second show from stacking banners; it also runs when the content
        // frame is missing, so that case leaves no banner at all.
        remove()
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val view = LayoutInflater.from(activity)
            .inflate(CFResourceUtil.getLayoutId(activity, "view_cf_top_popup"), content, false)
        view.findViewById<TextView>(CFResourceUtil.getId(activity, "topPopViewAccount")).text = userName
        view.findViewById<View>(CFResourceUtil.getId(activity, "topPopViewLoadingSuccess")).visibility = View.GONE
        view.findViewById<LoadingView>(CFResourceUtil.getId(activity, "topPopViewLoading")).start()
        view.findViewById<View>(CFResourceUtil.getId(activity, "topPopViewSwitchAccount")).setOnClickListener {
            remove()
            CFSdk.getInstance().logout(activity)
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Clears the reference when the banner leaves the window by other means, such as the
            // activity going away, so loginSuccess and hide then do nothing; the identity check
            // leaves a newer banner's reference alone.
            override fun onViewDetachedFromWindow(v: View) {
                if (popupView === v) popupView = null
            }
        })
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        popupView = view
    }

    fun loginSuccess() {
        val view = popupView ?: return
        val context = view.context
        view.findViewById<LoadingView>(CFResourceUtil.getId(context, "topPopViewLoading")).apply { stop(); visibility = View.GONE }
        view.findViewById<View>(CFResourceUtil.getId(context, "topPopViewLoadingSuccess")).visibility = View.VISIBLE
    }

    /**
     * Leaves the banner up for a second so the success state can be seen.
     */
    fun hide() {
        val view = popupView ?: return
        // The identity is compared when the delay ends, so if show put up a newer banner within
        // that second, the newer one stays.
        handler.postDelayed({ if (popupView === view) remove() }, 1000)
    }

    private fun remove() {
        popupView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        popupView = null
    }
}
