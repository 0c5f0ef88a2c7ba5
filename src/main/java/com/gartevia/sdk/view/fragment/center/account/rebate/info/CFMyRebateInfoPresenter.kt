package com.gartevia.sdk.view.fragment.center.account.rebate.info

import com.gartevia.core.kit.base.CFBasePresenter

/**
 * 描述：我的返利-详情页
 */
class CFMyRebateInfoPresenter(mView: CFMyRebateInfoContract.View) : CFBasePresenter<CFMyRebateInfoContract.View>(mView),CFMyRebateInfoContract.Presenter {

}
