/*
 * Declares the suspend Retrofit calls the app makes. Four are POSTs to the app's server, each
 * taking a map body and returning a Response wrapper. Two are GETs to IP lookup services, whose
 * URL defaults to a build constant. Each call carries a ProcessMethodAnnotation: the server calls
 * are marked ENCRYPT and the lookups PLAIN.
 */
package api

import annotations.ProcessMethodAnnotation
import com.bratevex.network.BuildConfig
import com.bratevex.network.common.ProcessMethod
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.Response
import com.bratevex.network.model.ThirdIpModel
import com.bratevex.network.model.ThirdIpModel2
import com.bratevex.network.model.VpsModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The app's server API and the two IP lookup services. */
interface AppApi {
    @ProcessMethodAnnotation(ProcessMethod.ENCRYPT)
    @POST("api/vps")
    suspend fun getVps(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<VpsModel>

    /**
     * The Response type argument is Any?, so the reply body is not parsed into any model.
     */
    @ProcessMethodAnnotation(ProcessMethod.ENCRYPT)
    @POST("api/vps/status")
    suspend fun uploadVpsStatus(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<Any?>

    @ProcessMethodAnnotation(ProcessMethod.ENCRYPT)
    @POST("api/config")
    suspend fun getConfig(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<ConfigModel>

    @ProcessMethodAnnotation(ProcessMethod.ENCRYPT)
    @POST("api/ad/value")
    suspend fun uploadAdValue(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<Any?>

    /**
     * A full URL passed here replaces Retrofit's base URL. The call returns the bare model, with
     * no Response wrapper.
     */
    @ProcessMethodAnnotation(ProcessMethod.PLAIN)
    @GET
    suspend fun getThirdIp(@Url url: String = BuildConfig.IP_URL): ThirdIpModel

    /**
     * This call works like getThirdIp against the second lookup address, but parses the reply into
     * its own ThirdIpModel2.
     */
    @ProcessMethodAnnotation(ProcessMethod.PLAIN)
    @GET
    suspend fun getThirdIp2(@Url url: String = BuildConfig.IP_URL2): ThirdIpModel2
}
