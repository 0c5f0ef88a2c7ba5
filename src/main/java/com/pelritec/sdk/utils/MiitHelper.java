/*
 * getDeviceIds starts the MdidSdkHelper SDK with this object as its listener, so the only way an
 * OAID reaches the updater is through OnSupport.
 */
package com.pelritec.sdk.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Asks the device-id provider for the OAID and hands it to the updater. */
public class MiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Nothing is passed on when support is false, or when the supplier or the updater is null.
        if (isSupport && supplier != null && updater != null) {
            updater.onIdsValid(supplier.getOAID());
        }
    }
}
