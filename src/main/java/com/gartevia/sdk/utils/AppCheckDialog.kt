/*
 * Shows a prompt that sends the user to a browser to download a package, and holds two more
 * private flows for the same package. The package URL is chosen once, from the debug flag, when
 * the object is first used. show only opens the browser prompt. downloadApp saves the package into
 * the app's files directory through DownloadManager and then starts the install. installDialog
 * asks to install a file already saved there. Both build the local path from the same URL through
 * FileUtils.getDownloadFileName, so they point at the same file.
 */
package com.gartevia.sdk.utils

import android.app.Activity
import android.content.Context
import com.gartevia.core.common.weight.CFToast
import com.gartevia.core.network.download.DownloadCallback
import com.gartevia.core.network.download.DownloadManager
import com.gartevia.core.network.download.DownloadTask
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.weight.TipsDialog
import java.io.File

object AppCheckDialog {
    private val DOWNLOAD_PATH: String

    init {
        // Runs once, when the object is first used, so changing the debug flag later does not
        // change the URL.
        DOWNLOAD_PATH = if (SdkRuntimeParams.gameConfig.debug)
            "https://downloads.example/box_demo.apk"
        else
            "https://downloads.example/box.apk"
    }

    fun show(context: Context) {
        downloadDialog(context)
    }

    /**
     * 安装提示
     */
    private fun installDialog(context: Context) {
        val dialog = TipsDialog(context)
        dialog.setTitleByStringId("cf_tips")
        dialog.setMessageByStringId("cf_downloaded_app_goto_install")
        dialog.setConfirmTextByStringId("cf_goto_install").setClickListener(object : TipsDialog.DialogClickListener {
            override fun onConfirmClick(dialog: TipsDialog) {
                dialog.dismiss()
                // Must resolve to the same path that downloadApp renames its finished download to.
                val apkPath = File(context.filesDir, FileUtils.getDownloadFileName(DOWNLOAD_PATH)).absolutePath
                InstallUtil.install(context, apkPath, true)
            }

            override fun onCancelClick(dialog: TipsDialog) {}
        })
        dialog.show()
    }

    /**
     * 下载提示
     */
    private fun downloadDialog(context: Context) {
        val dialog = TipsDialog(context)
        dialog.setTitleByStringId("cf_tips")
        dialog.setMessageByStringId("cf_not_installed_request_open_browse")
        dialog.setConfirmTextByStringId("cf_goto_download").setClickListener(object : TipsDialog.DialogClickListener {
            override fun onConfirmClick(dialog: TipsDialog) {
                // The dialog is closed before the browser opens, so it is not left on screen
                // behind the web page.
                dialog.dismiss()
                // 打开浏览器下载
                UrlUtils.openWebPage(context, DOWNLOAD_PATH)
            }

            override fun onCancelClick(dialog: TipsDialog) {}
        })
        dialog.show()
    }

    /**
     * 下载并安装
     */
    private fun downloadApp(context: Context) {
        val url = DOWNLOAD_PATH
        // 先下载到临时文件，完成后重命名为最终文件
        val finalFilePath = File(context.filesDir, FileUtils.getDownloadFileName(url)).absolutePath
        // Example: a final path ending in box.apk gives a temporary path ending in box_temp.apk,
        // so a partial download never sits under the final name.
        val filePath = finalFilePath.replace(".apk", "_temp.apk")
        val file = File(filePath)
        // A leftover temporary file from an earlier attempt is removed so that the new download
        // starts from nothing.
        if (file.exists()) {
            file.delete()
        }
        // The current time in milliseconds serves as the task tag.
        val task = DownloadTask(System.currentTimeMillis(), url, filePath)
        task.callback = object : DownloadCallback {
            override fun onProgress(tag: Long, progress: Int) {
            }

            override fun onComplete(task: DownloadTask) {
                // Renaming only after completion means installDialog sees the file only when it is
                // whole.
                File(filePath).renameTo(File(finalFilePath))
                // A finishing Activity or a non-Activity context falls back to the game's main
                // activity. If that is null, nothing is installed.
                if (context is Activity) {
                    val activity = context
                    if (activity.isFinishing) {
                        SdkRuntimeParams.gameMainActivity?.let {
                            InstallUtil.install(it, finalFilePath, true)
                        }
                    } else {
                        InstallUtil.install(context, finalFilePath, true)
                    }
                } else {
                    SdkRuntimeParams.gameMainActivity?.let {
                        InstallUtil.install(it, finalFilePath, true)
                    }
                }
            }

            override fun onFailure(tag: Long, e: Exception) {
            }
        }
        DownloadManager.download(task)

        // The toast appears as soon as the task is queued, before any progress.
        CFToast.show(context, "开始下载")
    }
}
