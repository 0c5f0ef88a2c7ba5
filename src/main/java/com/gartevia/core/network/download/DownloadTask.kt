/*
 * Holds one download's tag, URL and destination path, plus mutable progress, pause and cancel
 * flags and a callback.
 */
package com.gartevia.core.network.download

data class DownloadTask(
    val tag:Long,
    val url: String,            // 下载地址
    val destination: String,    // 文件保存
    var progress: Int = 0,      // 下载进度
    var isPaused: Boolean = false,  // 暂停标志
    var isCancelled: Boolean = false,   // 取消标志
    var callback: DownloadCallback? = null  // 下载回调
)
