/*
 * Wraps app-install tasks: checking whether a package exists, launching it, and installing an APK
 * file. install checks REQUEST_INSTALL_PACKAGES through CFPermissions and calls installApk only
 * once that permission is granted. installApk hands a FileProvider Uri to the system installer and
 * can register an InstallReceiver for the package-added broadcast.
 */
package com.gartevia.sdk.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.gartevia.core.common.inf.Permission
import com.gartevia.core.common.permissions.CFPermissions
import com.gartevia.sdk.receiver.InstallReceiver
import java.io.File

object InstallUtil {

    /**
     * 判断某个 App 是否已安装
     *
     * @param context
     * @param packageName
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        // getPackageInfo throws when the package is absent, so the catch block is the
        // not-installed path.
        try {
            // 尝试获取指定包名的应用信息
            packageManager.getPackageInfo(packageName, 0)
            // 如果能够获取到信息，说明该应用已安装
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // 未找到该应用
            return false
        }
    }

    /**
     * 拉起到对应 App
     *
     * @param context
     * @param packageName 包名
     */
    fun launchApp(context: Context, packageName: String) {
        val packageManager: PackageManager = context.packageManager
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)

        // A package without a launcher entry yields a null intent, and then nothing is started.
        if (launchIntent != null) {
            // 启动该应用
            context.startActivity(launchIntent)
        } else {
            println("无法启动应用")
        }
    }

    /**
     * 安装
     *
     * @param context
     * @param filePath 文件路径
     * @param registerReceiver 是否注册广播接收器监听安装完成
     */
    fun install(context: Context, filePath: String, registerReceiver: Boolean = false) {
        val permission = Manifest.permission.REQUEST_INSTALL_PACKAGES
        if (CFPermissions.isGranted(context, permission)) {
            installApk(context, filePath, registerReceiver)
        } else {
            // The result arrives asynchronously. A denial opens the permission screen, and nothing
            // here installs after that screen. Installation starts only when the callback reports
            // that every requested permission was granted.
            CFPermissions.request(context, arrayOf(permission), object : Permission.OnCFRequestCallback {
                override fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    //权限被拒绝
                    CFPermissions.startPermissionActivity(context, permission)
                }

                override fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean) {
                    if (isAll) {
                        //全部权限给过
                        installApk(context, filePath, registerReceiver)
                    }
                }
            })
        }
    }

    /**
     * 安装 APK
     *
     * @param context
     * @param filePath 文件路径
     * @param registerReceiver 是否注册广播接收器监听安装完成
     */
    private fun installApk(context: Context, filePath: String, registerReceiver: Boolean = false) {
        val applicationContext = context.applicationContext
        val apkFile = File(filePath)
        // 使用 FileProvider 获取 Uri
        val apkUri = FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.provider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Lets the installer read the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)

        // The receiver is registered after the installer starts, and it watches a fixed package
        // name rather than one read from the APK.
        if (registerReceiver) {
            // 注册广播接收器，用于监听安装完成的情况
            this.registerReceiver(context, filePath, "com.gartevia.fyjbox")
        }
    }

    /**
     * 注册广播接收器，用于监听安装完成的情况
     *
     * @param context
     * @param filePath 文件路径
     * @param packageName 目标应用的包名
     */
    fun registerReceiver(context: Context, filePath: String, packageName: String) {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            // Package broadcasts carry a package: data Uri, so the filter needs this scheme to
            // match. Each call registers a new receiver on the given context, and nothing here
            // unregisters it.
            addDataScheme("package")
        }
        context.registerReceiver(InstallReceiver(filePath, packageName), intentFilter)
    }
}
