// Stands in for XXPermissions (not served): the interfaces the tree implements or extends.
package com.hjq.permissions

interface IPermissionInterceptor

interface OnPermissionPageCallback

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, all: Boolean)
    fun onDenied(permissions: MutableList<String>, never: Boolean)
}
