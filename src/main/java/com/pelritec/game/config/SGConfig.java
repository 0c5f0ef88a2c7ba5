/*
 * Holds the SDK's server endpoints as mutable statics and rebuilds them from the host base URL
 * when the product location changes. updateProductLocation must return true at least once before
 * the endpoint fields hold anything but null, and getUploadLogURL chooses between two log hosts
 * from the game config's location.
 */
package com.pelritec.game.config;

import com.pelritec.game.model.SGUpdateInfo;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.engine.PelriTecConstantHost;

public class SGConfig {
    /**
     * None of the five endpoint fields has an initializer, so each reads null until
     * updateProductLocation succeeds, and every later success overwrites all five together.
     */
    public static String PAY_CHECK_SWITCH;
    public static String PAY_CREARE_ORDER;
    public static String CHECK_UPDATE;
    public static String FRAME_LOGIN_URL;
    public static String GET_USER_INFO;
    public static SGUpdateInfo updateInfo = new SGUpdateInfo();

    public static String getUploadLogURL() {
        // The literal is the receiver of equals, so a null location takes the else branch instead
        // of throwing.
        if ("cn".equals(SGVar.sgGameConfig.getLocation())) {
            return PelriTecConstantHost.host("https://api.sdkvendor.example/v1/log/log");
        } else {
            return PelriTecConstantHost.host("https://demo.sdkvendor.example/v1/log/log");
        }
    }

    public static boolean updateProductLocation(String location) {
        boolean updated = PelriTecConstantHost.updateProductLocation(location);
        // When PelriTecConstantHost reports no update, the endpoints are left as they were.
        if(updated) {
            StringBuilder builder = new StringBuilder();
            builder.append(PelriTecConstantHost.CX_GC_BASE_URL);
            builder.append("/v1/");
            // For a base URL B, baseUrl is B/v1/, which gives for example B/v1/sdk/update and
            // B/v1/order/create.
            String baseUrl = builder.toString();
            FRAME_LOGIN_URL = baseUrl + "api/index";
            CHECK_UPDATE = baseUrl + "sdk/update";
            PAY_CHECK_SWITCH = baseUrl + "sdk/switch";
            PAY_CREARE_ORDER = baseUrl + "order/create";
            GET_USER_INFO = baseUrl + "sdk/getUserInfo";
        }

        return updated;
    }
}
