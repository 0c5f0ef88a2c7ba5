/*
 * Checks runtime permissions and requests them through the Activity Result API, reporting granted
 * and denied lists to a callback. request() unwraps the context to a ComponentActivity, registers
 * a one-shot launcher under a fresh key and unregisters it when the result arrives. Without such
 * an activity it asks nothing and reports the current grant state instead.
 * startPermissionActivity() opens the system details screen for this app.
 */
package com.gartevia.core.common.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.gartevia.core.common.inf.Permission
import java.util.concurrent.atomic.AtomicInteger

/**
 * 权限工具类
 */
object CFPermissions {

    /**
     * Makes each registry key unique, so overlapping requests never share a launcher.
     */
    private val requestCode = AtomicInteger()

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * 申请权限；context 不在 ComponentActivity 中时按当前授权状态回调
     */
    fun request(context: Context, permissions: Array<String>, callback: Permission.OnCFRequestCallback) {
        var base = context
        // Unwraps wrapper contexts until it reaches a ComponentActivity or a context that wraps
        // nothing.
        while (base !is ComponentActivity && base is ContextWrapper) base = base.baseContext
        if (base !is ComponentActivity) {
            // Nothing is asked here: each permission is reported as already granted or not.
            onResult(permissions.associateWith { isGranted(context, it) }, callback)
            return
        }
        // Declared before registering so the result callback can unregister its own launcher; it
        // is assigned before launch(), so it is set when the result comes.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Key-based registration with no lifecycle owner, which is why the callback has to call
        // unregister() itself.
        launcher = base.activityResultRegistry.register(
            "cf_permissions_${requestCode.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            onResult(it, callback)
        }
        launcher.launch(permissions)
    }

    /**
     * Splits the result into two lists: {CAMERA=true, RECORD_AUDIO=false} calls
     * onPermissionsOk([CAMERA], false) and then onPermissionsFailed([RECORD_AUDIO], false). An
     * empty result calls neither, and the second argument of onPermissionsFailed is always false.
     */
    private fun onResult(result: Map<String, Boolean>, callback: Permission.OnCFRequestCallback) {
        val granted = result.filterValues { it }.keys.toMutableList()
        val denied = result.filterValues { !it }.keys.toMutableList()
        if (granted.isNotEmpty()) callback.onPermissionsOk(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onPermissionsFailed(denied, false)
    }

    /**
     * 跳转到应用详情页，让用户手动授权
     */
    fun startPermissionActivity(context: Context, permission: String) {
        // A package: URI naming this app selects its own details screen.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-Activity context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
