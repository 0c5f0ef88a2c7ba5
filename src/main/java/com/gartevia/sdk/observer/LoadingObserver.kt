/*
 * Binds a request observer to a presenter: the subscription is registered with it, a loading view
 * shows at start and hides at finish, and failures show their message. A null presenter leaves
 * only the base behaviour.
 */
package com.gartevia.sdk.observer

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.BaseObserver
import io.reactivex.rxjava3.disposables.Disposable

abstract class LoadingObserver<T>(private val mPresenter: CFBasePresenter<*>?) :
    BaseObserver<T>() {


    override fun onStart(disposable: Disposable) {
        super.onStart(disposable)
        mPresenter?.addDisposable(disposable)
        mPresenter?.view?.showLoading()
    }

    override fun onFinish() {
        super.onFinish()
        mPresenter?.view?.hideLoading()
    }

    override fun onFailure(code: Int, msg: String) {
        super.onFailure(code, msg)
        mPresenter?.view?.showMessage(msg)
    }
}
