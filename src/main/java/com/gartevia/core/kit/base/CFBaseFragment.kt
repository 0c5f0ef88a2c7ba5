/*
 * Base fragment that caches its inflated view and runs the subclass setup hooks once per fragment
 * instance. Hooks that must repeat go in loadingDataEveryTimeTheViewBound. The fragment keeps its
 * host activity from onAttach and shows messages as toasts. A presenter is supplied through
 * CFPresenterFragment.
 */
package com.gartevia.core.kit.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.common.weight.CFToast

abstract class CFBaseFragment<P : CFBasePresenter<*>?> : CFPresenterFragment<P>() {

    /**
     * This is assigned in onAttach from the host activity.
     */
    protected open var mActivity: FragmentActivity? = null

    protected var mView: View? = null

    /**
     * The fragment instance can outlive its view, for example on the back stack, so this flag
     * keeps the one-time setup from repeating when the view is recreated.
     */
    private var isDataLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When the view is created again, the cached view is returned, so widgets configured by
        // initView keep their state.
        if (mView != null) {
            return mView
        }
        // The getRootLayout path does not store mView, so getRootLayout is called again on each
        // view creation.
        return if (userLayoutView()) {
            getRootLayout()
        } else {
            mView = inflater.inflate(getLayoutId(), container, false)
            mView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first onViewCreated all three hooks run; later calls skip them and run only
        // loadingDataEveryTimeTheViewBound.
        if (!isDataLoaded) {
            initView()
            setListener()
            loadingData()
            isDataLoaded = true;
        }
        loadingDataEveryTimeTheViewBound();
    }

    protected abstract fun getLayoutId(): Int

    protected open fun getRootLayout(): View? = null

    protected open fun userLayoutView(): Boolean { return false }

    protected abstract fun initView()

    protected abstract fun loadingData()

    protected open fun loadingDataEveryTimeTheViewBound() {}

    protected abstract fun setListener()

    protected fun <T : EditText?> getEditText(t: T): String {
        return if (t?.text != null) t.text.toString()
        else ""
    }

    protected fun launchActivity(activity: Class<out Activity>) {
        launchActivity(activity, null)
    }

    protected open fun launchActivity(activity: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, activity)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    protected open fun showToast(message: String) {
        if (CFTextUtil.isNullOrBlank(message)) return
        // When the fragment is not attached, context is null and the message is dropped.
        val context = context ?: return
        CFToast.show(context, message)
    }

    override fun showLoading() {}

    override fun hideLoading() {}
}
