/*
 * Every method has an empty body, so a subclass overrides only the callbacks it needs and the
 * others do nothing.
 */
package com.pelritec.sdk.payment;

public class BaseCallbacks {
    public void onReset() {

    }

    public void onEvent() {

    }

    public void onEventFlag(boolean b) {

    }

    public void onEventDetail(boolean b,boolean a,boolean c,int d){

    }
    public void onEventFlags(boolean isTablet, boolean isLandscape) {

    }
}
