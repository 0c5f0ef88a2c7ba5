/*
 * Runs file downloads on a fixed pool of five threads, streaming each HTTP body into its
 * destination file and reporting progress, completion or failure to the task's own callback and to
 * one shared callback. download() puts a task in taskMap under its tag and queues it. The read
 * loop in downloadFile checks the isPaused and isCancelled flags, which the pause, resume and
 * cancel methods set. When a run ends the task leaves taskMap, and a paused task moves to
 * pausedMap so that resumeDownload can queue it again from byte 0.
 */
package com.gartevia.core.network.download

import com.gartevia.core.common.thread.CustomThreadFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object DownloadManager {

    // 下载线程池
    private const val CORE_POOL_SIZE = 5
    /**
     * With the maximum equal to the core size and no keep-alive, the pool stays at five threads,
     * and extra tasks wait in the unbounded queue.
     */
    private const val MAXIMUM_POOL_SIZE = CORE_POOL_SIZE
    private const val KEEP_ALIVE_TIME: Long = 0
    private val TIME_UNIT = TimeUnit.MILLISECONDS
    private val WORK_QUEUE: BlockingQueue<Runnable> = LinkedBlockingQueue()
    private val FACTORY = CustomThreadFactory("cf_download_thread")
    private val executorService = ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TIME_UNIT, WORK_QUEUE, FACTORY)

    /**
     * Holds tasks that are queued or running, keyed by tag. A second download with the same tag
     * overwrites the entry.
     */
    private val taskMap = ConcurrentHashMap<Long, DownloadTask>()
    private val pausedMap = ConcurrentHashMap<Long, DownloadTask>()
    private val client = OkHttpClient()

    /**
     * When this is null, only the per-task callbacks fire.
     */
    private var downloadCallback: DownloadCallback? = null

    fun setDownloadCallback(callback: DownloadCallback?) {
        downloadCallback = callback
    }

    /**
     * 添加任务
     */
    fun download(task: DownloadTask) {
        taskMap[task.tag] = task
        // Failures go to both the task's own callback and the shared one. The task leaves the map
        // when the run ends, whatever the outcome; a paused one waits in pausedMap for a resume.
        executorService.execute {
            try {
                downloadFile(task)
            } catch (e: Exception) {
                task.callback?.onFailure(task.tag, e)
                downloadCallback?.onFailure(task.tag, e)
            } finally {
                taskMap.remove(task.tag)
                if (task.isPaused) pausedMap[task.tag] = task
            }
        }
    }

    fun pauseDownload(tag: Long) {
        // Pause, resume and cancel set flags, and the running loop checks them between reads. A
        // resume runs a paused task again once its run has stopped. An unknown tag is ignored.
        taskMap[tag]?.isPaused = true
    }

    fun resumeDownload(tag: Long) {
        taskMap[tag]?.isPaused = false
        // Clearing the flag before re-queueing is needed, or the new run would stop at its first
        // read and go straight back to pausedMap.
        pausedMap.remove(tag)?.let { it.isPaused = false; download(it) }
    }

    fun cancelDownload(tag: Long) {
        // A paused task is only dropped from pausedMap, and its partial file is left on disk.
        taskMap[tag]?.isCancelled = true
        pausedMap.remove(tag)
    }

    fun cancelAllDownloads() {
        for ((_, task) in taskMap) {
            task.isCancelled = true
        }
        pausedMap.clear()
    }

    /**
     * Tasks that are queued but not started are paused too, so they stop at their first read and
     * then move to pausedMap.
     */
    fun pauseAllDownloads() {
        for ((_, task) in taskMap) {
            task.isPaused = true
        }
    }

    /**
     * 下载
     */
    private fun downloadFile(task: DownloadTask) {
        val request = Request.Builder()
            .url(task.url)
            .build()

        // This blocks the pool thread until headers arrive. Network errors propagate to the catch
        // in download().
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Failed to download file: $response")
        }

        val file = File(task.destination)
        // Mode "rw" creates the file if it is missing but does not truncate it, so older content
        // stays unless the reset below runs.
        val randomAccessFile = RandomAccessFile(file, "rw")
        val body = response.body()

        // The use blocks close the file and the response on any exit. With a null body, nothing is
        // written and no callback fires.
        randomAccessFile.use { _ -> response.use { _ -> body?.let {
            // contentLength() returns -1 when the length is unknown, and then the percentage stays
            // at its stored value.
            val fileSize = it.contentLength()
            val buffer = ByteArray(1024)
            var downloadedBytes = 0L

            // No range is requested, so the body starts at byte 0 and earlier content is
            // discarded.
            if (task.progress > 0) {
                randomAccessFile.setLength(0)
            }

            val inputStream = it.byteStream()
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // 检查任务是否被取消
                if (task.isCancelled) {
                    randomAccessFile.close()
                    inputStream.close()
                    // Cancellation is reported here as a failure with a new IOException, without
                    // going through the caller's catch.
                    task.callback?.onFailure(task.tag, IOException("Download cancelled"))
                    downloadCallback?.onFailure(task.tag, IOException("Download cancelled"))
                    return
                }

                // 检查任务是否暂停
                if (task.isPaused) {
                    randomAccessFile.close()
                    inputStream.close()
                    // The chunk just read is not written, and the last stored percentage is
                    // reported.
                    task.callback?.onProgress(task.tag, task.progress)
                    downloadCallback?.onProgress(task.tag, task.progress)
                    return
                }

                randomAccessFile.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead

                // The multiplication is done in Long before dividing. For example, 51,200 of
                // 204,800 bytes gives 5,120,000 / 204,800 = 25.
                val progress = if (fileSize > 0) (downloadedBytes * 100 / fileSize).toInt() else task.progress
                task.progress = progress
                task.callback?.onProgress(task.tag, progress)
                downloadCallback?.onProgress(task.tag, progress)
            }

            randomAccessFile.close()
            inputStream.close()

            // The file is deleted only when cancellation is seen after the last read. A cancel
            // caught inside the loop returns before this point.
            if (task.isCancelled) {
                file.delete()
            } else {
                task.callback?.onComplete(task)
                downloadCallback?.onComplete(task)
            }
        } } }
    }

}
