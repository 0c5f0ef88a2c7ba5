/*
 * Base presenter that holds a view reference and collects RxJava subscriptions. It releases both
 * in onDestroy. Callers should check viwIsNotEmpty or use showMessage, because the view becomes
 * null after teardown.
 */
package com.gartevia.core.kit.base

import androidx.lifecycle.LifecycleObserver

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class CFBasePresenter<V : CFBaseContract.View?>(private var mView: V?) :
    LifecycleObserver, CFBaseContract.Presenter {

    /**
     * This is created lazily on the first addDisposable.
     */
    private var compositeDisposable: CompositeDisposable? = null

    val view: V?
        get() = mView

    fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    fun viwIsNotEmpty(): Boolean {
        return mView != null
    }

    fun showMessage(message: String) {
        // Does nothing once onDestroy has cleared the view.
        if (viwIsNotEmpty()) mView!!.showMessage(message)
    }

    override fun onDestroy() {
        // The view is cleared before disposing, so any callback that still arrives finds no view.
        mView = null
        removeDisposable()
    }

    fun removeDisposable() {
        // The container is left disposed and not replaced. RxJava disposes anything added to it
        // afterwards right away.
        if ((compositeDisposable != null) && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
    }
}
