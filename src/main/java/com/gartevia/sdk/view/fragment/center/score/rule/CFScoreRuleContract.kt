/*
 * Empty contract for the score rule screen, extending only the base contract.
 */
package com.gartevia.sdk.view.fragment.center.score.rule

import com.gartevia.core.kit.base.CFBaseContract

interface CFScoreRuleContract {

    interface View : CFBaseContract.View{
    }

    interface Presenter : CFBaseContract.Presenter{
    }
}
