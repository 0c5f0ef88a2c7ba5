/*
 * Base activity that fixes the screen orientation and sets the content view, then styles the
 * status bar and runs subclass hooks. Subclasses answer a few questions through overridable
 * methods: the layout source, the orientation, dark icons and a transparent bar. They must
 * implement initView, setListener and loadingData. It also shows view messages as toasts through
 * CFToast.
 */
package com.gartevia.core.kit.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.EditText

import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.common.weight.CFToast

abstract class CFBaseActivity<P : CFBasePresenter<*>?> : CFPresenterActivity<P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass onCreate creates mPresenter here, so the presenter already exists when
        // the hooks below run.
        super.onCreate(savedInstanceState)
        //设置屏幕方向
        if (requestedOrientation != getScreenOrientation()) {
            requestedOrientation = getScreenOrientation()
        }
        //设置view
        if (userLayoutView()) {
            setContentView(getRootLayout())
        } else {
            setContentView(getLayoutId())
        }
        // 设置状态栏深色图标
        setAndroidNativeLightStatusBar(darkStatusBar())
        // 沉浸状态栏
        if (transparentStatusBar()) {
            // Drawing the bar background ourselves and clearing the translucent flag lets the
            // transparent color take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(Color.TRANSPARENT)
        }
        // These run after the content view is set, in this fixed order, so views exist before
        // listeners and data loading.
        initView()
        setListener()
        loadingData()
    }

    /**
     * On API 30 and above the insets controller is used with the light-bar mask. Older versions
     * toggle the same flag in systemUiVisibility. dark = true requests dark icons on a light bar.
     */
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                if (dark) {
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    // A value of 0 with the mask clears only the light-status-bar bit.
                    setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        } else {
            val decorView = window.decorView
            if (dark) {
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // The AND with the inverted flag clears only this bit and keeps the other
                // visibility flags.
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

    }

    protected abstract fun getLayoutId(): Int

    protected open fun getRootLayout(): View? = null

    protected open fun getScreenOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    protected open fun userLayoutView(): Boolean { return false }

    protected open fun darkStatusBar(): Boolean { return false }

    protected open fun transparentStatusBar(): Boolean { return true }

    protected abstract fun initView()

    protected abstract fun loadingData()

    protected abstract fun setListener()

    /**
     * Returns "" when the field itself or its text is null.
     */
    protected fun <T : EditText?> getEditText(t: T): String {
        return if (t?.text != null) t.text.toString()
        else ""
    }

    protected fun launchActivity(activity: Class<out Activity?>) {
        launchActivity(activity, null)
    }

    /**
     * With a null bundle, the intent is started without extras.
     */
    protected open fun launchActivity(activity: Class<out Activity?>, bundle: Bundle?) {
        val intent = Intent(this, activity)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    /**
     * Returns early when CFTextUtil.isNullOrBlank is true, so no toast is queued.
     */
    protected open fun showToast(message: String) {
        if (CFTextUtil.isNullOrBlank(message)) return
        CFToast.show(this, message)
    }

    /**
     * This is a no-op by default; subclasses override it to show progress.
     */
    override fun showLoading() {}

    override fun hideLoading() {}
}
