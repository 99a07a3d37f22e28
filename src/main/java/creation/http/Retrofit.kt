package creation.http

import okhttp3.OkHttpClient
import retrofit2.Converter

/**
 * The app's Retrofit, made on first use: every request goes through defParams, and responses are
 * read by converter. The Java system property `api.base.url`, when set, replaces baseUrl (e.g.
 * http://127.0.0.1:8080/ for a local backend).
 */
open class Retrofit(private val baseUrl: String,
                    private val converter: Converter.Factory,
                    private val defParams: FormParams) {

    private val instance: retrofit2.Retrofit by lazy {
        val url = System.getProperty("api.base.url")?.takeIf { it.isNotBlank() } ?: baseUrl
        val client = OkHttpClient.Builder()
                .addInterceptor(defParams)
                .build()
        retrofit2.Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(converter)
                .build()
    }

    fun getRetrofit(): retrofit2.Retrofit = instance
}
