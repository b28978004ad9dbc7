package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients of the OCR handlers (written from its callers, OnlineOcrHandler and
 * OpenAICombinedHandler). A proxy client sends each request to the proxy's address, keeping the
 * request's path and query.
 *
 * Every host the app names is reached through one setting, the system property
 * [HOSTS_PROPERTY]: when set (e.g. "http://127.0.0.1:8080"), requests go to that address instead
 * of the code's own URL (which stays the default). The tests point it at the local stand-ins.
 */
object NetworkClientFactory {
    const val HOSTS_PROPERTY = "scanandtranslate.hosts"

    @JvmStatic
    fun hostInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val override = System.getProperty(HOSTS_PROPERTY).orEmpty()
        if (override.isEmpty()) chain.proceed(request)
        else {
            val target = override.toHttpUrl()
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    fun createProxyClient(proxyUrl: String, enableLogging: Boolean): OkHttpClient =
        create(proxyUrl, enableLogging)

    fun create(baseUrl: String, enableLogging: Boolean): OkHttpClient {
        val proxy = baseUrl.toHttpUrl()
        // The callers wait up to 180 s for a reply (OpenAICombinedHandler's withTimeout).
        val builder = OkHttpClient.Builder()
            .readTimeout(180, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder().scheme(proxy.scheme).host(proxy.host).port(proxy.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .addInterceptor(hostInterceptor())
        if (enableLogging) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        }
        return builder.build()
    }
}
