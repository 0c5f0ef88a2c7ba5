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
        val content = Random(1).nextBytes(5000)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/game.apk") { ex ->
            ex.sendResponseHeaders(200, content.size.toLong())
            ex.responseBody.use { it.write(content) }
        }
        server.start()
        try {
            val dest = File(RuntimeEnvironment.getApplication().filesDir, "game.apk")
            val done = CountDownLatch(1)
            var lastProgress = 0
            var completed: DownloadTask? = null
            val callback = object : DownloadCallback {
                override fun onProgress(tag: Long, progress: Int) { lastProgress = progress }
                override fun onComplete(task: DownloadTask) { completed = task; done.countDown() }
                override fun onFailure(tag: Long, e: Exception) { done.countDown() }
            }
            DownloadManager.download(DownloadTask(9L, "http://localhost:${server.address.port}/game.apk", dest.path, callback = callback))
            done.await(10, TimeUnit.SECONDS)
            assertEquals(9L, completed?.tag)
            assertEquals(100, lastProgress)
            assertArrayEquals(content, dest.readBytes())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun chunkedReplyGivesNoNegativeProgress() {
        val content = Random(2).nextBytes(5000)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/update.apk") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write(content) }
        }
        server.start()
        try {
            val dest = File(RuntimeEnvironment.getApplication().filesDir, "update.apk")
            val done = CountDownLatch(1)
            var lowestProgress = 0
            var completed: DownloadTask? = null
            val callback = object : DownloadCallback {
                override fun onProgress(tag: Long, progress: Int) { lowestProgress = minOf(lowestProgress, progress) }
                override fun onComplete(task: DownloadTask) { completed = task; done.countDown() }
                override fun onFailure(tag: Long, e: Exception) { done.countDown() }
            }
            DownloadManager.download(DownloadTask(10L, "http://localhost:${server.address.port}/update.apk", dest.path, callback = callback))
            done.await(10, TimeUnit.SECONDS)
            assertEquals(10L, completed?.tag)
            assertEquals(0, lowestProgress)
            assertArrayEquals(content, dest.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
