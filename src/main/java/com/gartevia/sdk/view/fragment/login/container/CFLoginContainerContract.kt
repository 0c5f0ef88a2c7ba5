/*
 * Empty MVP contract for the login container, adding nothing to the base View and Presenter.
 */
package com.gartevia.sdk.view.fragment.login.container

import com.gartevia.core.kit.base.CFBaseContract

interface CFLoginContainerContract {
    interface View : CFBaseContract.View
    interface Presenter : CFBaseContract.Presenter
}
