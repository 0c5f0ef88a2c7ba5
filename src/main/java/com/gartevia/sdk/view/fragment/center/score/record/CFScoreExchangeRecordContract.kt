/*
 * Contract for the exchange record screen: the presenter fetches exchange records and the view
 * receives the resulting list.
 */
package com.gartevia.sdk.view.fragment.center.score.record

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFExchangeRecord

interface CFScoreExchangeRecordContract {

    interface View : CFBaseContract.View{
        fun getExchangeRecord(recordList: List<CFExchangeRecord>)
    }

    interface Presenter : CFBaseContract.Presenter{
        fun getExchangeRecord()
    }
}
