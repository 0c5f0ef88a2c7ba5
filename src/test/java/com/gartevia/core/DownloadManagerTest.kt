/*
 * Drives DownloadManager against a loopback HTTP server through the shared download helper. The
 * helper waits for completion or failure, then checks the finished task's tag and the saved bytes.
 * The tests cover a full download, a chunked reply, and a pause followed by a resume, and each
 * test is judged by the progress values the callback reported.
 */
package com.gartevia.core

import com.gartevia.core.network.download.DownloadCallback
import com.gartevia.core.network.download.DownloadManager
import com.gartevia.core.network.download.DownloadTask
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    @Test
    fun downloadsFileFromLocalServer() {
        // A seeded Random gives the same bytes on every run.
        val content = Random(1).nextBytes(5000)
        val progress = download(9L, content, content.size.toLong())
        assertEquals(100, progress.last())
    }

    /** A chunked reply has no length (-1): the progress shown never goes below 0. */
    @Test
    fun chunkedReplyGivesNoNegativeProgress() {
        val content = Random(2).nextBytes(5000)
        // Passing 0 makes HttpServer send the body chunked, with no Content-Length.
        val progress = download(10L, content, 0)
        // minOrNull also covers an empty progress list, which counts as passing.
        assertEquals(0, progress.minOrNull() ?: 0)
    }

    /** Paused at its first progress, the download stops; resumed, it runs again to the whole file. */
    @Test
    fun pausedDownloadResumesToCompletion() {
        val content = Random(3).nextBytes(50000)
        var reports = 0
        val progress = download(11L, content, content.size.toLong()) { tag, _ ->
            // The first report pauses; the second is the paused run's last, and the resume follows it.
            reports++
            if (reports == 1) DownloadManager.pauseDownload(tag)
            // The resume runs on its own thread after 200 ms, so the thread delivering progress is
            // not blocked.
            if (reports == 2) Thread { Thread.sleep(200); DownloadManager.resumeDownload(tag) }.start()
        }
        assertEquals(100, progress.last())
    }

    /** Serves content with that response length (0: chunked), downloads it and returns the progress reported. */
    private fun download(tag: Long, content: ByteArray, responseLength: Long, onProgress: (Long, Int) -> Unit = { _, _ -> }): List<Int> {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/game.apk") { ex ->
            ex.sendResponseHeaders(200, responseLength)
            ex.responseBody.use { it.write(content) }
        }
        server.start()
        try {
            // A separate file for each tag keeps the tests from writing to the same destination.
            val dest = File(RuntimeEnvironment.getApplication().filesDir, "game-$tag.apk")
            val done = CountDownLatch(1)
            val reported = ArrayList<Int>()
            var completed: DownloadTask? = null
            val callback = object : DownloadCallback {
                override fun onProgress(tag: Long, progress: Int) { reported.add(progress); onProgress(tag, progress) }
                override fun onComplete(task: DownloadTask) { completed = task; done.countDown() }
                // Failure also releases the latch, so a failed download shows up at once in the
                // tag check instead of waiting out the timeout.
                override fun onFailure(tag: Long, e: Exception) { done.countDown() }
            }
            DownloadManager.download(DownloadTask(tag, "http://localhost:${server.address.port}/game.apk", dest.path, callback = callback))
            // The result of await is not checked. After a 10-second timeout completed is still
            // null, and the tag assertion fails.
            done.await(10, TimeUnit.SECONDS)
            assertEquals(tag, completed?.tag)
            assertArrayEquals(content, dest.readBytes())
            return reported
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
