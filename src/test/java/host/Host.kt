package host

import api.AppApi
import com.bratevex.network.BuildConfig
import com.bratevex.network.converter.CertConverter
import com.bratevex.network.interceptor.DataInterceptor
import com.bratevex.network.moshi.adapter.PortStringAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.ApiServer

/** The host's part that Robolectric leaves undone: the stand-in server the app is pointed at. */
object Host {
    val server: ApiServer by lazy {
        ApiServer.start("stubs/data/api.json").also {
            System.setProperty("bratevex.baseUrl", it.baseUrl())
            System.setProperty("bratevex.ipUrl", it.ipUrl())
            System.setProperty("bratevex.ipUrl2", it.ipUrl2())
        }
    }

    /** The app's network chain as its component joins it (Moshi, OkHttp with DataInterceptor, Retrofit). */
    val moshi: Moshi = Moshi.Builder().add(PortStringAdapter()).build()
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(DataInterceptor(RuntimeEnvironment.getApplication())).build()
    }
    val api: AppApi by lazy {
        server
        Retrofit.Builder().client(okHttpClient).baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(CertConverter.Factory()).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(AppApi::class.java)
    }
}
