/*
 * Checks how the engine turns a server's code-msg-data envelope into observer callbacks, using a
 * real loopback HTTP server. Each test installs a reply with serve, which also publishes the port
 * through the shared host. It then makes one request with call and compares the outcome text.
 */
package com.gartevia.core

import android.os.Looper
import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.core.network.BaseObserver
import com.gartevia.core.network.NetworkResult
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BaseHttpEngineTest {

    data class Role(val name: String, val level: Int)

    interface RoleService {
        @POST("v1/role")
        fun role(@Body role: Role): Observable<NetworkResult<Role>>
    }

    class RoleEngine : BaseHttpEngine<RoleService>(RoleService::class.java) {
        override fun getHost() = host
        override fun addInterceptor(builder: OkHttpClient.Builder) {}
    }

    companion object {
        /**
         * Kept in the companion object because getHost runs on an engine instance that is created
         * after serve sets the port.
         */
        var host = ""
    }

    /**
     * Port 0 lets the system pick a free port on the loopback address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun stop() = server.stop(0)

    private fun call(): String {
        var outcome: String? = null
        RoleEngine().run {
            request(service.role(Role("cf", 3)), object : BaseObserver<Role>() {
                override fun onSuccess(result: Role) { outcome = "ok:$result" }
                override fun onFailure(code: Int, msg: String) { outcome = "fail:$code:$msg" }
            })
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            // Robolectric queues tasks on the main looper, so idling it lets callbacks posted
            // there run. The 10-second deadline bounds the wait, after which the !! throws.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome!!
    }

    private fun serve(reply: (String) -> String) {
        server.createContext("/v1/role") { ex ->
            val bytes = reply(ex.requestBody.readBytes().decodeToString()).toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        host = "http://localhost:${server.address.port}/"
    }

    @Test
    fun code1000DeliversData() {
        // The request JSON is echoed back as data, so code 1000 must yield the same Role that was
        // sent.
        serve { body -> """{"code":1000,"msg":"ok","data":$body}""" }
        assertEquals("ok:Role(name=cf, level=3)", call())
    }

    @Test
    fun otherCodeDeliversFailure() {
        // Any other code, here 2001, must reach onFailure along with the server's code and
        // message.
        serve { """{"code":2001,"msg":"参数错误","data":""}""" }
        assertEquals("fail:2001:参数错误", call())
    }
}
