/*
 * Shows update notes and lets the user download the new package with progress, then hands the file
 * to the installer. Clicking download hides both buttons, shows the progress views, registers the
 * callback with DownloadManager and starts a task keyed by the click time. Progress and failure
 * callbacks update the views on the main looper, and a failure restores the buttons so the
 * download can be retried. Cancelling a mandatory update ends the process; otherwise it dismisses,
 * and any dismissal also cancels the current download.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.network.download.DownloadCallback
import com.gartevia.core.network.download.DownloadManager
import com.gartevia.core.network.download.DownloadTask
import com.gartevia.sdk.pojo.CFUpdateInfo
import com.gartevia.sdk.utils.InstallUtil

import java.io.File

import kotlin.system.exitProcess

class UpdateDialog(context: Context, updateInfo: CFUpdateInfo) : Dialog(
    context,
    CFResourceUtil.getStyleId(context, "CFDialog")
) {

    internal val progress: AppCompatTextView
    internal val progressBar: ProgressBar
    private val callback: DownloadCallback
    /**
     * Id of the latest download task; it stays 0 until the first download click, and dismiss
     * passes it to cancelDownload either way.
     */
    private var currentId: Long = 0

    init {
        val view =
            LayoutInflater.from(context).inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_update"), null)
        setContentView(view)
        // Back presses and outside touches cannot close the dialog, so the buttons are the only
        // way out.
        setCancelable(false)
        view.findViewById<AppCompatTextView>(CFResourceUtil.getId(context, "cfUpdateDlgContent")).text = updateInfo.content
        progress = view.findViewById(CFResourceUtil.getId(context, "cfUpdateDlgProgress"))
        progressBar = view.findViewById(CFResourceUtil.getId(context, "cfUpdateDlgProgressBar"))
        val cancel = view.findViewById<AppCompatTextView>(CFResourceUtil.getId(context, "cfUpdateDlgCancel"))
        cancel.setOnClickListener {
            if (updateInfo.mandatory) {
                exitProcess(0)
            } else {
                this@UpdateDialog.dismiss()
            }
        }
        val download = view.findViewById<AppCompatTextView>(CFResourceUtil.getId(context, "cfUpdateDlgDownload"))
        download.setOnClickListener {
            cancel.visibility = View.GONE
            download.visibility = View.GONE
            progress.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            this@UpdateDialog.setCancelable(false)
            //点击时间作为下载任务的id
            currentId = System.currentTimeMillis()
            val task = DownloadTask(
                currentId,
                /*url = */updateInfo.url,
                /*destination = */File(context.filesDir, "update${currentId}.apk").absolutePath
            )
            DownloadManager.setDownloadCallback(callback)
            DownloadManager.download(task)
        }
        // Assigned after the click listener above, which works because that lambda reads callback
        // only when clicked, after init has finished.
        callback = object : DownloadCallback {

            override fun onComplete(task: DownloadTask) {
                // The destination is the apk path built when the task was created on the download
                // click.
                InstallUtil.install(context, task.destination)
            }

            override fun onFailure(tag: Long, e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    this@UpdateDialog.progress.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    cancel.visibility = View.VISIBLE
                    download.visibility = View.VISIBLE
                }
            }

            override fun onProgress(tag: Long, progress: Int) {
                Handler(Looper.getMainLooper()).post {
                    progressBar.progress = progress
                    this@UpdateDialog.progress.text =
                        progress.toString().plus("%")
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        DownloadManager.cancelDownload(currentId)
    }
}
