/*
 * Handles the two flags from the register report. Once activated, mSend alone triggers upRegister.
 * Before activation, mFree marks activation and runs initOtherSDK, then mSend also triggers
 * upRegister. mFree false does nothing.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.payment.BaseCallbacks;

final class RegisterInfoCallback  extends BaseCallbacks {
    final ReportConfigLoader owner;
    RegisterInfoCallback(ReportConfigLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onEventFlags(boolean mFree , boolean mSend){
        if( owner.isActivated() && mSend){
            owner.reportMethod.upRegister();
        }else if( !owner.isActivated() && mFree ){
            owner.markActivated();
            owner.reportMethod.initOtherSDK();
            if(  mSend ){
                owner.reportMethod.upRegister();
            }
        }
    }
}
