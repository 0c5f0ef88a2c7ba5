/*
 * Provides an activity base that finds layouts, views and other resources by their string names
 * through CFResourceUtil, shows one reusable loading dialog, and fixes the font scale. Subclasses
 * give their layout name in getLayoutIdByStringId, and getLayoutId turns that name into the
 * numeric id the base class asks for. findViewByStringId and the get* helpers do the same for
 * views and other resources, always using this activity as the context. showLoading and
 * hideLoading share the loadingDialog field, so both act on the same dialog instance.
 */
package com.gartevia.sdk.base

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.kit.base.CFBaseActivity
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.weight.LoadingDialog

/**
 * @des 基类[CFBaseActivity] 通用实现
 */
abstract class CFKitActivity<P : CFBasePresenter<*>> : CFBaseActivity<P>() {
    /**
     * Created on the first showLoading call and kept for reuse afterwards; until then it stays
     * null, and hideLoading checks for that.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示loading dialog
     */
    override fun showLoading() {
        super.showLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // If showLoading is called twice in a row, the dialog is shown once, because the second
        // call sees isShowing and returns here.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    /**
     * 隐藏loading dialog
     */
    override fun hideLoading() {
        super.hideLoading()
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * For example, if getLayoutIdByStringId returns "x", this calls getLayoutId("x"), which calls
     * CFResourceUtil.getLayoutId(this, "x").
     */
    override fun getLayoutId(): Int {
        return getLayoutId(getLayoutIdByStringId())
    }

    abstract fun getLayoutIdByStringId(): String

    protected fun <T : View> findViewByStringId(key: String): T {
        // The cast to T is unchecked, so a wrong type at the call site fails with
        // ClassCastException where the result is used, not on this line.
        return findViewById<View>(getId(key)) as T
    }

    /**
     * 固定字体大小
     */
    override fun attachBaseContext(newBase: Context?) {
        // Setting fontScale to 1 makes text sizes ignore the user's system font size setting; when
        // no configuration is available, the context is attached unchanged.
        val configuration = newBase?.resources?.configuration
        if (configuration == null) {
            super.attachBaseContext(newBase)
        } else {
            configuration.fontScale = 1f
            super.attachBaseContext(newBase!!.createConfigurationContext(configuration))
        }
    }

    /**
     * Each helper from here down passes the key and this activity to the matching CFResourceUtil
     * method and returns its result unchanged.
     */
    protected fun getAnimId(key: String): Int {
        return CFResourceUtil.getAnimId(this,key)
    }

    protected fun getArray(key: String): Array<String?>? {
        return CFResourceUtil.getArray(this,key)
    }

    protected fun getArrayId(key: String): Int {
        return CFResourceUtil.getArrayId(this,key)
    }

    protected fun getColorId(key: String): Int {
        return CFResourceUtil.getColorId(this,key)
    }

    protected fun getDimenId(key: String): Int {
        return CFResourceUtil.getDimenId(this,key)
    }

    protected fun getDrawable(key: String): Drawable? {
        return CFResourceUtil.getDrawable(this,key)
    }

    protected fun getDrawableId(key: String): Int {
        return CFResourceUtil.getDrawableId(this,key)
    }

    protected fun getFont(key: String): Typeface? {
        return CFResourceUtil.getFont(this,key)
    }

    protected fun getFontId(key: String): Int {
        return CFResourceUtil.getFontId(this,key)
    }

    protected fun getId(key: String): Int {
        return CFResourceUtil.getId(this,key)
    }

    protected fun getLayoutId(key: String): Int {
        return CFResourceUtil.getLayoutId(this,key)
    }

    protected fun getMenuId(key: String): Int {
        return CFResourceUtil.getMenuId(this,key)
    }

    protected fun getMipmap(key: String): Int {
        return CFResourceUtil.getMipmap(this,key)
    }

    protected fun getRawId(key: String): Int {
        return CFResourceUtil.getRawId(this,key)
    }

    protected fun getString(key: String): String? {
        return CFResourceUtil.getString(this,key)
    }

    protected fun getStringId(key: String): Int {
        return CFResourceUtil.getStringId(this,key)
    }

    protected fun getStyleId(key: String): Int {
        return CFResourceUtil.getStyleId(this,key)
    }

    protected fun getNavigationId(key: String): Int {
        return CFResourceUtil.getNavigationId(this,key)
    }
}
