/*
 * Pairs a view callback for sign-in success with a presenter action that starts sign-in.
 */
package com.gartevia.sdk.view.fragment.center.score.sign

import com.gartevia.core.kit.base.CFBaseContract

interface CFScoreSignContract {
    interface View: CFBaseContract.View{
        fun signInSuccess()
    }
    interface Presenter: CFBaseContract.Presenter{
        fun signIn()
    }
}
