/*
 * Each createClient call assembles a new OkHttpClient from the constructor's parts. Interceptors
 * run in the order they are added, so the User-Agent is set first, then the device headers, then
 * the token, and all three are on the request before the authenticator sees a response.
 */
package pl.velvolin.logic.connection.services

import android.content.Context
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.UserAgentInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client of the app's own APIs: the app's User-Agent, the device id and language on requests to
 * its hosts, the stored access token (oAuthInterceptor) and its renewal on a 401 (the
 * authenticator), with a small disk cache.
 */
abstract class ApiOkHttpClientFactory(
    private val context: Context,
    private val anonymousAuthManager: AnonymousAuthManager,
    private val exchangeAuthorization: Authenticator,
    private val oAuthInterceptor: Interceptor,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val authenticatedHosts: List<String>,
    private val languageProvider: () -> String?,
) {

    fun createClient(): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, CACHE_DIR), CACHE_SIZE))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(deviceInterceptor())
            .addInterceptor(oAuthInterceptor)
            .authenticator(exchangeAuthorization)
            .build()

    private fun deviceInterceptor() = Interceptor { chain ->
        val request = chain.request()
        // Only the bare host name is compared, without port or path, so a subdomain missing from
        // the list gets none of these headers.
        if (request.url.host !in authenticatedHosts) return@Interceptor chain.proceed(request)
        val builder = request.newBuilder()
            .header("X-Device-Id", anonymousAuthManager.getUniqueIdentifier())
            .header("X-Platform-Type", "android")
        // A null or empty language adds no Accept-Language header at all, rather than an empty
        // one.
        languageProvider()?.takeIf { it.isNotEmpty() }?.let { builder.header("Accept-Language", it) }
        chain.proceed(builder.build())
    }

    private companion object {
        const val CACHE_DIR = "api"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes.
         */
        const val CACHE_SIZE = 10L * 1024 * 1024
        /**
         * Seconds, and each of connect, read and write gets its own limit.
         */
        const val TIMEOUT = 30L
    }
}
