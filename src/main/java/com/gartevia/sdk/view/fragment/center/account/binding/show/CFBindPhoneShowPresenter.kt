/*
 * Presenter for the bound-phone display screen; it holds its view through CFBasePresenter and adds
 * no behaviour of its own.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.show

import com.gartevia.core.kit.base.CFBasePresenter

class CFBindPhoneShowPresenter(mView: CFBindPhoneShowContract.View) :
        CFBasePresenter<CFBindPhoneShowContract.View>(mView),
        CFBindPhoneShowContract.Presenter
