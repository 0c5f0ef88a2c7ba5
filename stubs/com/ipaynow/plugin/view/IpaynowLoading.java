// Stand-in for the Ipaynow payment plugin (not served): its loading indicator, which draws nothing.
package com.ipaynow.plugin.view;

public class IpaynowLoading {
    private boolean showing;

    public void setLoadingMsg(String message) {
    }

    public void show() {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
