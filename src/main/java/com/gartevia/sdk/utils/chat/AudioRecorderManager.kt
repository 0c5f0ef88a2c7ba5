/*
 * Records microphone audio to an AAC-in-MP4 file under the cache voice folder and reports each
 * stage through OnRecordCallback. setPermissionListener must be called before init, which checks
 * or requests RECORD_AUDIO through CFPermissions and answers on OnPermissionResultListener.
 * startRecording, stopRecording and cancelRecord do their work on the CFThreadPoolManager pool,
 * sharing recorder, isRecording, the file path and the timestamps. A main-looper Handler stops a
 * recording by itself after 59800 ms. Each finished, too short, cancelled or failed recording
 * drops the callback, so it must be set again before the next start.
 */
package com.gartevia.sdk.utils.chat

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.gartevia.core.common.inf.Permission
import com.gartevia.core.common.permissions.CFPermissions
import com.gartevia.core.common.thread.CFThreadPoolManager
import java.io.File

class AudioRecorderManager(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private val mFileDirName = File(context.cacheDir, "voice/").absolutePath
    private var mFileName = "" // 文件路径
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both start at construction time. startTime is reset just before start(), endTime when
     * stopRecording is called, and their difference is the reported duration.
     */
    private var startTime = System.currentTimeMillis()
    private var endTime = System.currentTimeMillis()

    private var recordCallback: OnRecordCallback? = null
    private lateinit var permissionResultListener: OnPermissionResultListener
    /**
     * Set before the MediaRecorder exists and cleared on stop, cancel or error; it turns away a
     * second startRecording and gates the stop and cancel teardown.
     */
    private var isRecording = false

    /**
     * 初始化
     */
    fun init() {
        this.requestPermissions()
    }

    /**
     * 设置权限监听
     */
    fun setPermissionListener(listener: OnPermissionResultListener) {
        permissionResultListener = listener
    }

    /**
     * 申请权限
     */
    private fun requestPermissions() {
        // 如果有权限
        if (CFPermissions.isGranted(
                context,
                "android.permission.RECORD_AUDIO"
            )
        ) {
            permissionResultListener.onPermissionGranted()
        } else {
            CFPermissions.request(context, arrayOf("android.permission.RECORD_AUDIO"), object :
                Permission.OnCFRequestCallback {

                override fun onPermissionsOk(granted: MutableList<String>, isAll: Boolean) {
                    if (isAll) {
                        permissionResultListener.onPermissionGranted()
                    } else {
                        // Only part of the requested set was granted, so the listener gets no
                        // answer here and the CFPermissions permission screen is opened instead.
                        CFPermissions.startPermissionActivity(
                            context,
                            "android.permission.RECORD_AUDIO"
                        )
                    }
                }

                override fun onPermissionsFailed(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    // On refusal the listener is told first, then the same permission screen is
                    // opened.
                    permissionResultListener.onPermissionDenied()
                    CFPermissions.startPermissionActivity(
                        context,
                        "android.permission.RECORD_AUDIO"
                    )
                }
            })
        }
    }

    /**
     * 开始录音
     */
    fun startRecording(fileName: String) {
        CFThreadPoolManager.getInstance().execute {
            // onPrepare fires even when a recording is already running and this call returns
            // without starting.
            recordCallback?.onPrepare()
            if (isRecording) {
                return@execute
            }
            mFileName = File(mFileDirName, fileName).absolutePath
            val file = File(mFileName)
            var parentFile = file.parentFile
            if (parentFile == null || !parentFile.exists()) {
                parentFile?.mkdirs() //创建文件夹
            }
            if (!file.exists()) {
                file.createNewFile() //创建音频文件
            }
            isRecording = true

            var created: MediaRecorder? = null
            try {
                // created holds the recorder even if a setter or prepare throws before recorder is
                // assigned, so the catch block can release it.
                MediaRecorder().also { created = it }.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC) // 设置音频来源为麦克风
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4) // 设置输出格式为 MP4
                    setOutputFile(mFileName) // 设置输出文件路径
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC) // 设置音频编码为 AAC
                    prepare() // 准备录音
                    startTime = System.currentTimeMillis()
                    start() // 开始录音
                    recorder = this
                    // Clears any timer left from an earlier recording so only this recording's
                    // limit is pending.
                    handler.removeCallbacksAndMessages(null)
                    // 录音时长上限，到时自动停止
                    handler.postDelayed({
                        // The timer runs on the main thread; if the recording already ended it
                        // does nothing, otherwise it takes the normal stop path.
                        if (!isRecording) return@postDelayed
                        this@AudioRecorderManager.stopRecording()
                    }, 59800)

                    recordCallback?.onStarted()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                created?.release()
                recorder = null
                isRecording = false
                recordCallback?.onError(e.message ?: "")
                recordCallback = null
            }
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // endTime is taken on the caller's thread before the work is queued, so pool delay does
        // not lengthen the measured duration.
        endTime = System.currentTimeMillis()
        CFThreadPoolManager.getInstance().execute {
            if (recorder != null && isRecording) {
                handler.removeCallbacksAndMessages(null)
                recorder?.release() // 停止录音
                recorder = null
                isRecording = false
                // 录音时间短
                if (endTime - startTime < 1000) {
                    this.deleteFile()
                    recordCallback?.onTooShort()
                } else {
                    recordCallback?.onFinished(mFileName, (endTime - startTime + 500).toInt())
                }
                recordCallback = null
            }
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecord() {
        CFThreadPoolManager.getInstance().execute {
            if (recorder != null && isRecording) {
                handler.removeCallbacksAndMessages(null)
                recorder?.release() // 停止录音
                recorder = null
                isRecording = false
                // Unlike stopRecording, cancelling always deletes the file whatever its length.
                this.deleteFile()
                recordCallback?.onCanceled()
                recordCallback = null
            }
        }
    }

    /**
     * 获取文件路径
     */
    fun getFilePath(): String {
        // Path of the latest started recording; deleteFile and cancelRecord do not clear it.
        return mFileName
    }

    /**
     * 删除文件
     */
    fun deleteFile() {
        val file = File(mFileName)
        if (file.exists()) {
            file.delete()
        }
    }


    fun setRecordCallback(callback: OnRecordCallback) {
        this.recordCallback = callback
    }

    interface OnRecordCallback {

        fun onPrepare()

        fun onStarted()

        fun onFinished(path: String, duration: Int)

        fun onCanceled()

        fun onTooShort()

        fun onError(msg: String)
    }

    interface OnPermissionResultListener {
        fun onPermissionGranted()

        fun onPermissionDenied()
    }
}
