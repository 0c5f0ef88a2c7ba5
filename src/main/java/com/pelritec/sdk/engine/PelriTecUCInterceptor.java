/*
 * Counterpart of PelriTecUPInterceptor: both test the URL with isSigned. This one passes signed
 * URLs through untouched, while the other adds headers only to those, so each request gets one
 * header set whichever order they run in. Values are read from PelriTecConfig's static state when
 * each request goes out.
 */
package com.pelritec.sdk.engine;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecGameSetting;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the user-centre headers; a switch-client request carries the switch account's token. */
public class PelriTecUCInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (PelriTecUPInterceptor.isSigned(request.url().toString())) {
            return chain.proceed(request);
        }
        PelriTecGameSetting setting = PelriTecConfig.pelriTecGameSetting;
        // The setting and the chosen user object are dereferenced unchecked, so both must be set
        // before any request. Null strings become empty headers through value.
        String token = PelriTecConfig.isSwitchClientRequest ? PelriTecConfig.switchClient.getToken() : PelriTecConfig.pelriTecUser.getToken();
        // header replaces any value the caller already set under these names.
        Request.Builder builder = request.newBuilder()
                .header("appid", PelriTecUPInterceptor.value(setting.getAppid()))
                .header(PelriTecConstant.S_GAME, PelriTecUPInterceptor.value(setting.getGame()))
                .header(PelriTecConstant.S_AD_CHANNEL_ID, PelriTecUPInterceptor.value(setting.getAd_channel_id()))
                .header(PelriTecConstant.S_AD_CHANNEL_CHILD_ID, PelriTecUPInterceptor.value(setting.getAd_channel_child_id()))
                .header("devicetype", "1")
                .header(PelriTecConstant.S_TOKEN, PelriTecUPInterceptor.value(token));
        if (PelriTecConfig.s_Activity != null) {
            builder.header("deviceid", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        }
        return chain.proceed(builder.build());
    }
}
