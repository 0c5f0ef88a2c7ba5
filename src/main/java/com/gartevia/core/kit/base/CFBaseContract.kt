/*
 * Declares the view callbacks presenters invoke and the presenter teardown hook.
 */
package com.gartevia.core.kit.base

interface CFBaseContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showMessage(message: String)
    }

    interface Presenter {
        fun onDestroy()
    }
}
