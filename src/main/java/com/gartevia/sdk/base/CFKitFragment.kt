/*
 * Provides the fragment version of the kit activity: a lazily created loading dialog, layout and
 * view lookup by resource name, child-fragment replacement, navigation-component moves and toast
 * helpers. Most lookups by name use SdkRuntimeParams.gameMainActivity rather than the fragment's
 * own context. When that activity is not set they return a fallback: -1, an empty array, null or
 * an empty string. getLayoutId and getId depend on these lookups, so findViewByStringId,
 * switchFragment and navigation2Fragment all receive -1 ids while gameMainActivity is null.
 */
package com.gartevia.sdk.base

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.kit.base.CFBaseFragment
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.activity.main.CFMainActivity
import com.gartevia.sdk.weight.LoadingDialog

/**
 * @des 基类[CFBaseFragment] 通用实现
 */
abstract class CFKitFragment<P : CFBasePresenter<*>> : CFBaseFragment<P>() {
    /**
     * Built with requireContext() on the first showLoading call, so that first call must happen
     * while the fragment is attached.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 显示loading dialog
     */
    override fun showLoading() {
        super.showLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        // Further calls while the dialog is visible return here, so only one dialog is ever on
        // screen.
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

    override fun getLayoutId(): Int {
        return getLayoutId(getLayoutIdByStringId())
    }

    abstract fun getLayoutIdByStringId(): String

    protected fun <T : View> findViewByStringId(key: String): T {
        // Throws NullPointerException when mView is null, and the cast to T is unchecked.
        return mView?.findViewById<View>(getId(key))!! as T
    }

    /**
     * Fragment 切换
     */
    fun switchFragment(contentId: String, fragment: Fragment) {
        // Replaces whatever is in the container named contentId within the child fragment manager.
        // commit() runs asynchronously and throws IllegalStateException if called after the host's
        // state has been saved.
        childFragmentManager.beginTransaction().replace(getId(contentId), fragment).commit()
    }

    /**
     * 跳转下一级Fragment
     * @param hostFragmentName Fragment所在容器的ID
     * @param fragmentNameId 跳转Fragment 在navigation 值
     * @param args 携带的值
     */
    fun navigation2Fragment(
        hostFragmentName: String = "cfMainAcHostFragment",
        fragmentNameId: String,
        args: Bundle = Bundle()
    ) {
        // Finds the nav controller from the activity's view using the host id, then navigates to
        // the destination id with args. Both names go through getId, so both ids are -1 while
        // gameMainActivity is null.
        Navigation.findNavController(requireActivity(), getId(hostFragmentName))
            .navigate(getId(fragmentNameId), args)
    }

    /**
     * 获取外层 activity
     */
    fun getMainActivity(): CFMainActivity? {
        // requireActivity throws IllegalStateException if the fragment is not attached; an
        // attached host of any other type returns null.
        val activity = requireActivity()
        if(activity is CFMainActivity){
            return activity
        }
        return null
    }

    fun showToastByStingId(key:String) {
        // Passes an empty string to showToast when gameMainActivity is null.
        showToast(getString(key))
    }

    fun <T : EditText> getEditString(view: T): String {
        // A null text returns an empty string.
        return view.text?.toString() ?: ""
    }

    protected fun getAnimId(key: String): Int {
        // Each lookup below uses the game main activity held in SdkRuntimeParams. The return
        // inside let leaves the function directly, so the fallback after the block is reached only
        // when that activity is null.
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getAnimId(it, key)
        }
        return -1
    }

    protected fun getArray(key: String): Array<String?> {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getArray(it, key)
        }
        return arrayOf()
    }

    protected fun getArrayId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getArrayId(it, key)
        }
        return -1
    }

    protected fun getColorId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            // Unlike the other helpers, this returns the colour value resolved through the
            // attached activity's resources, not the resource id, and requireActivity throws if
            // the fragment is detached.
            return requireActivity().resources.getColor(CFResourceUtil.getColorId(it, key))
        }
        return -1
    }

    protected fun getDimenId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getDimenId(it, key)
        }
        return -1
    }

    protected fun getDrawable(key: String): Drawable? {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getDrawable(it, key)
        }
        return null
    }

    protected fun getDrawableId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getDrawableId(it, key)
        }
        return -1
    }

    protected fun getFont(key: String): Typeface? {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getFont(it, key)
        }
        return null
    }

    protected fun getFontId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getFontId(it, key)
        }
        return -1
    }

    protected fun getId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getId(it, key)
        }
        return -1
    }

    protected fun getLayoutId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getLayoutId(it, key)
        }
        return -1
    }

    protected fun getMenuId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getMenuId(it, key)
        }
        return -1
    }

    protected fun getMipmap(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getMipmap(it, key)
        }
        return -1
    }

    protected fun getRawId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getRawId(it, key)
        }
        return -1
    }

    protected fun getString(key: String): String {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getString(it, key)
        }
        return ""
    }

    protected fun getStringId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getStringId(it, key)
        }
        return -1
    }

    protected fun getStyleId(key: String): Int {
        SdkRuntimeParams.gameMainActivity?.let {
            return CFResourceUtil.getStyleId(it, key)
        }
        return -1
    }

    protected fun getNavigationId(key: String): Int {
        // This is the only lookup that uses the fragment's own context, so it works without
        // gameMainActivity but throws if the fragment is not attached.
        return CFResourceUtil.getNavigationId(requireContext(), key)
    }
}
