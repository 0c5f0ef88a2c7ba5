/*
 * Receives a download's progress percentage, finished task or failure, keyed by tag.
 */
package com.gartevia.core.network.download

interface DownloadCallback {

    fun onProgress(tag:Long, progress: Int)
    fun onComplete(task: DownloadTask)
    fun onFailure(tag:Long, e: Exception)
}
