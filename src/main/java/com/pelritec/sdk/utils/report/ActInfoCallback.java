/*
 * When the activation-info report returns a true flag, the owning loader's report method runs
 * initOtherSDK; a false flag is ignored.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.payment.BaseCallbacks;

final class ActInfoCallback  extends BaseCallbacks {
    final ReportConfigLoader owner;

    ActInfoCallback(ReportConfigLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onEventFlag(boolean flag){
        if(  flag ){
            owner.reportMethod.initOtherSDK();
        }
    }
}
