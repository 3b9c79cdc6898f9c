package pl.velvolin.features.safedeal.domain.provider

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The one client of the delivery and UA payment APIs: the auth headers of [headerInterceptor], the
 * token's renewal on a 401, and a disk cache in [cacheDir]. Built on first use and shared.
 */
class HttpClientProvider(
    private val authenticator: Authenticator,
    private val headerInterceptor: Interceptor,
    private val cacheDir: File,
) {

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(Cache(cacheDir, CACHE_SIZE))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .authenticator(authenticator)
            .addInterceptor(headerInterceptor)
            .build()
    }

    fun provideClient(): OkHttpClient = client

    private companion object {
        const val CACHE_SIZE = 10L * 1024 * 1024
        const val TIMEOUT = 60L
    }
}
