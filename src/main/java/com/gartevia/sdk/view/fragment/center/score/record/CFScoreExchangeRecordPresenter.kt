/*
 * Requests the exchange records from the engine's service and hands the returned list to the view.
 * The request goes through the engine with a LoadingObserver tied to this presenter.
 */
package com.gartevia.sdk.view.fragment.center.score.record

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.ExchangeRecordList

class CFScoreExchangeRecordPresenter(view: CFScoreExchangeRecordContract.View) : CFBasePresenter<CFScoreExchangeRecordContract.View>(view), CFScoreExchangeRecordContract.Presenter{

    override fun getExchangeRecord() {
        val observable = GBoxEngine.getInstance().service.exchangeRecord()
        GBoxEngine.getInstance().request(observable,object : LoadingObserver<ExchangeRecordList>(this){
            override fun onSuccess(t: ExchangeRecordList) {
                // The view is nullable, so a result that arrives while no view is attached is
                // dropped.
                view?.getExchangeRecord(t.exchangeRecordList)
            }
        })
    }
}
