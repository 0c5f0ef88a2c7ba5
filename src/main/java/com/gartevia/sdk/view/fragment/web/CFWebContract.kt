/*
 * Empty MVP contract for the web page screen; it adds no methods.
 */
package com.gartevia.sdk.view.fragment.web

import com.gartevia.core.kit.base.CFBaseContract

interface CFWebContract {

    interface View : CFBaseContract.View

    interface Presenter : CFBaseContract.Presenter
}
