/*
 * Contract for a customer service integration: initialise it, count messages for an id, open it
 * for a user or a visitor, and log out.
 */
package com.pelritec.sdk.interfaces;

import android.content.Context;

import com.pelritec.sdk.engine.PelriTecDataJson;

public interface IPelriTecService {

    void initService(Context context);

    int getMessagesNum(Context context, String id);

    void openService(Context context, PelriTecDataJson dataJson);

    void openVisitorService(Context context);

    void logoutService(Context context);

}
