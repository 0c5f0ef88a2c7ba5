/*
 * Forwards the permission library's denied and granted callbacks to the SDK's own
 * IPelriTecPermissionsCallBack.
 */
package com.pelritec.sdk.utils;

import com.pelritec.sdk.interfaces.IPelriTecPermissionsCallBack;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

final class PermissionCallbackAdapter implements OnPermissionCallback {

    final IPelriTecPermissionsCallBack callBack;

    PermissionCallbackAdapter(IPelriTecPermissionsCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onDenied(List<String> permissions, boolean never) {
        // Passes the denied list and the library's never flag through unchanged.
        callBack.PermissionsFailed(permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        callBack.PermissionsOk(permissions, all);
    }
}
