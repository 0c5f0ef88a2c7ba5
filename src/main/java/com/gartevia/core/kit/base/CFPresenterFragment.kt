/*
 * Owns a fragment's presenter. The presenter is created by createPresenter in onCreate. When the
 * fragment is destroyed, the presenter's onDestroy is called and the reference is cleared.
 */
package com.gartevia.core.kit.base

import android.os.Bundle

import androidx.fragment.app.Fragment

abstract class CFPresenterFragment<P : CFBasePresenter<*>?> : Fragment(), CFBaseContract.View {

    protected var mPresenter: P? = null

    protected abstract fun createPresenter(): P?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = createPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.onDestroy()
            mPresenter = null
        }
    }
}
