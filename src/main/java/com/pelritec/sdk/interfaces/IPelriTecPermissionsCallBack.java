/*
 * Callback with separate success and failure methods, each given a list of permission names and a
 * flag.
 */
package com.pelritec.sdk.interfaces;

import java.util.List;

/**
 * 许可回调
 */
public interface IPelriTecPermissionsCallBack {
    void PermissionsOk(List<String> permissionsList, boolean isOK);

    void PermissionsFailed(List<String> permissionsList, boolean isFailed);
}
