/*
 * The processing mode of a call comes from the ProcessMethodAnnotation on the Retrofit method,
 * found through the request's Invocation tag. intercept passes that one mode to buildRequest
 * before chain.proceed and to decodeResponse after it. An ENCRYPT call is therefore encrypted then
 * gzipped on the way out, and gunzipped then decrypted on the way back. Any non-IO exception from
 * either step, including from DataCore, is rethrown wrapped in an IOException, so callers only see
 * IOException from this interceptor.
 */
package com.bratevex.network.interceptor

import android.content.Context
import android.os.Build
import android.webkit.WebSettings

import annotations.ProcessMethodAnnotation

import com.bratevex.crypt.DataCore
import com.bratevex.network.BuildConfig
import com.bratevex.network.common.ProcessMethod

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import retrofit2.Invocation

// 依 ProcessMethod 對請求加密壓縮、對成功的回應解壓解密，並替換 User-Agent
class DataInterceptor(val context: Context) : Interceptor {
    /**
     * Resolved once, on first use: the WebView default agent, or the http.agent system property if
     * that throws. When the result is null or blank, a fallback such as "Android-13" is built from
     * the OS release.
     */
    private val userAgent by lazy {
        with(try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            e.printStackTrace()
            System.getProperty("http.agent")
        }) {
            if (isNullOrBlank()) "Android-${Build.VERSION.RELEASE}" else this
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Null when the request has no Invocation tag or the method lacks the annotation; null is
        // then handled exactly like PLAIN.
        val processMethod = request.tag(Invocation::class.java)?.method()?.getAnnotation(ProcessMethodAnnotation::class.java)?.method
        try {
            return decodeResponse(chain.proceed(request = buildRequest(request, processMethod)), processMethod = processMethod)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e)
        }
    }

    /**
     * Only ENCRYPT rewrites the body and adds a domain header set to the host of
     * BuildConfig.BASE_URL. PLAIN and null produce null, so the elvis branch builds a copy that
     * only swaps the User-Agent.
     */
    fun buildRequest(request: Request, processMethod: ProcessMethod?): Request = with(processMethod) {
        when (this) {
            ProcessMethod.ENCRYPT -> with(request) {
                val original = body // 先把原本的Body，也就是Retrofit帶來的Body取出
                // A missing body stays null. Request.Builder.method rejects a null body for
                // methods that require one, such as POST, and intercept then wraps that error in
                // an IOException.
                if (original == null) null
                else with(Buffer().also {
                    original.writeTo(it) // 把內容寫到Buffer中，此buffer為一緩沖區，資料存在記憶體中
                }.readByteArray()) {
                    // If encryption yields an empty array, it is sent as is without gzip.
                    // Otherwise close() must run before toByteArray so the gzip trailer is
                    // written. The original content type is kept on the new body.
                    DataCore.instance.encrypt(this/*呼叫encrypt繼續對資料進行加密*/).let { bytes ->
                        if (bytes.isNotEmpty()) ByteArrayOutputStream().also { byteArrayOutputStream ->
                            // Create Gzip output stream
                            GZIPOutputStream(byteArrayOutputStream).apply { write(bytes); close() }/*使用 GZIPOutputStream 压缩加密過的資料*/
                        }.toByteArray() else bytes
                    }
                }.let { bytes -> bytes.toRequestBody(original.contentType(), 0, bytes.size) }
            }.let { body ->
                request.newBuilder()/*新建了一個builder，這個builder會改變一些header。*/.method(request.method, body)
            }.apply {
                header("domain", URL(BuildConfig.BASE_URL).host)

                removeHeader("User-Agent")
                header("User-Agent", userAgent)/*user-agent属性表明当前請求的客戶端和使用者訪問網頁的瀏覽器資訊*/
            }.build()

            ProcessMethod.PLAIN -> null
            null -> null
        } ?: request.newBuilder()/*RequestBody 沒有經過加密*/.apply {
            removeHeader("User-Agent")
            header("User-Agent", userAgent)/*読取的原始請求的 撤換掉 User-Agent 屬性*/
        }.build()/*再改寫 header 後，將一個新 Request.Builder 组成 request 物件 從該函数返回*/
    }

    fun decodeResponse(response: Response, processMethod: ProcessMethod?): Response = with(processMethod) {
        when (this) {
            // A response outside 2xx, or one without a body, falls through to the final elvis and
            // is returned as an unchanged copy.
            ProcessMethod.ENCRYPT -> response.takeIf { it.isSuccessful }
                    // 只解密成功的回應，錯誤回應不解密
                ?.body?.let { responseBody ->
                    val length = responseBody.contentLength()
                    // contentLength() is -1 when the length is unknown; a length above
                    // Int.MAX_VALUE cannot fit in one byte array.
                    if (length > Int.MAX_VALUE) {
                        throw IOException("Cannot buffer entire body for content length: $length")
                    }
                    val bodyBytes = responseBody.source().use {it.readByteArray()}
                    // With a known length the byte count must match: Content-Length 120 with only
                    // 100 bytes read fails here.
                    if (length != -1L && length != bodyBytes.size.toLong()) {
                        throw IOException(
                            "Content-Length ($length) and stream length (${bodyBytes.size}) disagree"
                        )
                    }
                    // An empty body skips gunzip and goes to decrypt as an empty array.
                    if (bodyBytes.isNotEmpty()) {
                        // Create a ByteArrayInputStream from the encrypted data
                        val byteArrayInputStream = ByteArrayInputStream(bodyBytes)

                        // Read the GZIP data
                        GZIPInputStream(byteArrayInputStream).readBytes()
                    } else bodyBytes}
                // 解壓後的資料交給 DataCore 解密
                ?.let(DataCore.instance::decrypt)
                ?.let {
                    // it = 呼叫decrypt()函式後的結果
                    response.newBuilder().body(it.toResponseBody(response.body?.contentType()))
                }?.build() ?: response.newBuilder() // 直接返回資料
                .build()

            // PLAIN and unannotated calls get the response untouched, and its body is not
            // buffered.
            ProcessMethod.PLAIN -> response

            null -> response
        }
    }
}
