package com.gartevia.core.common.inf

import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionPageCallback

/**
 * Aliases over com.hjq.permissions types, so callers depend on these names instead of the library
 * interfaces directly.
 */
interface Permission {

    /**
     * 权限拦截器代理接口
     */
    interface ICFPermissionInterceptor : IPermissionInterceptor

    /**
     * 权限申请结束回调
     */
    interface OnCFRequestCallback {
        /**
         * 申请权限成功
         *
         * @param granted 已授予的权限
         * @param isAll  是否全部授予
         */
        fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean)

        /**
         * 权限申请舍弃
         *
         * @param denied 被拒绝的权限
         * @param doNotAskAgain  不再询问标记
         */
        fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean)
    }

    /**
     * 引导用户去授权回调
     */
    interface OnCFPermissionPageCallback : OnPermissionPageCallback
}
