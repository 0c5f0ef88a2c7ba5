// Stand-in for the Ipaynow payment plugin (not served): no payment service is reachable, so every
// payment is answered as not paid.
package com.ipaynow.plugin.api;

import android.app.Activity;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private final IpaynowLoading defaultLoading = new IpaynowLoading();
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Activity activity) {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return defaultLoading;
    }

    /**
     * The loading passed in is ignored, so getDefaultLoading keeps giving the stub's own one; the
     * real plugin shows the custom loading instead.
     */
    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        ResponseParams result = new ResponseParams();
        result.respCode = "01";
        result.errorCode = "unpaid";
        result.respMsg = "支付服务不可用";
        if (receiver != null) {
            receiver.onIpaynowTransResult(result);
        }
    }

    public void onActivityDestroy() {
        receiver = null;
    }
}
