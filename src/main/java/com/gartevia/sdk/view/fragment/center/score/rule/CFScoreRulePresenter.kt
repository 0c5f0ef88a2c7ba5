/*
 * Presenter for the score rule screen; it adds nothing to the base presenter.
 */
package com.gartevia.sdk.view.fragment.center.score.rule

import com.gartevia.core.kit.base.CFBasePresenter

class CFScoreRulePresenter(view: CFScoreRuleContract.View) : CFBasePresenter<CFScoreRuleContract.View>(view), CFScoreRuleContract.Presenter{
}
