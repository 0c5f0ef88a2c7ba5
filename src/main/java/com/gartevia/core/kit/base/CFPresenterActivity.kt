/*
 * Owns an activity's presenter. The presenter is created by createPresenter during onCreate. When
 * the activity is destroyed, the presenter's onDestroy is called and the reference is cleared.
 */
package com.gartevia.core.kit.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class CFPresenterActivity<P : CFBasePresenter<*>?> : AppCompatActivity(),
    CFBaseContract.View {
    protected var mPresenter: P? = null

    abstract fun createPresenter(): P?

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
