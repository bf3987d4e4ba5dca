/*
 * Calls DataInterceptor's buildRequest and decodeResponse directly, with no OkHttp chain, for the
 * ENCRYPT and PLAIN methods. It checks that ENCRYPT gzips the request body, that PLAIN adds no
 * "domain" header, and that only successful responses are gunzipped.
 */
package com.bratevex.network.interceptor

import com.bratevex.network.common.ProcessMethod
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataInterceptorTest {
    /**
     * The interceptor is given the Robolectric Application as its context.
     */
    private val interceptor = DataInterceptor(RuntimeEnvironment.getApplication())

    /**
     * Response.Builder requires a request, protocol, code and message, so a fixed loopback request
     * and message fill in for them.
     */
    private fun response(code: Int, body: ByteArray) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1)
        .code(code).message("m").body(body.toResponseBody()).build()

    @Test
    fun encryptGzipsTheBodyOnTheWayOutAndGunzipsSuccessfulAnswers() {
        val request = Request.Builder().url("http://127.0.0.1/api/vps").post("{\"a\":1}".toRequestBody()).build()
        // Writes the built request's body into an okio Buffer to get the exact bytes that would be
        // sent.
        val sent = Buffer().also { interceptor.buildRequest(request, ProcessMethod.ENCRYPT).body!!.writeTo(it) }.readByteArray()
        // Gunzipping the sent bytes gives back the original JSON.
        assertEquals("{\"a\":1}", GZIPInputStream(sent.inputStream()).readBytes().decodeToString())
        // In PLAIN mode the built request carries no "domain" header.
        assertEquals(null, interceptor.buildRequest(request, ProcessMethod.PLAIN).header("domain"))

        // The GZIPOutputStream must be closed, which writes the gzip trailer, before the bytes are
        // taken.
        val gzipped = ByteArrayOutputStream().also { GZIPOutputStream(it).apply { write("ok".toByteArray()); close() } }.toByteArray()
        // A 200 response under ENCRYPT has its body gunzipped back to "ok".
        assertEquals("ok", interceptor.decodeResponse(response(200, gzipped), ProcessMethod.ENCRYPT).body!!.string())
        // error answers are not decoded
        assertEquals("err", interceptor.decodeResponse(response(503, "err".toByteArray()), ProcessMethod.ENCRYPT).body!!.string())
    }
}
