/*
 * Builds a Retrofit instance for a given base URL, backed by an OkHttp client that caches
 * responses in the app's cache directory, logs full bodies only in debuggable builds and applies
 * fixed timeouts. Responses are decoded with kotlinx.serialization through a lenient JSON
 * configuration. Each call creates a new cache, client and Retrofit.
 */
package com.norravia.cyrolia.impl.infrastructure.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object InfrastructureProvider {
    /**
     * 1024_000 is 1,024,000 bytes, slightly under 1 MiB (1,048,576).
     */
    private val CACHE_MAX_SIZE = 1024_000L // More or less 1Mb

    fun createRetrofit(context: Context, url: String): Retrofit {
        val cacheDir = context.cacheDir
        val cache = Cache(cacheDir, CACHE_MAX_SIZE)

        // The debuggable flag is read from the application's flag bits, so non-debuggable builds
        // get Level.NONE and no request or response text reaches the log.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val logging =
            HttpLoggingInterceptor().apply {
                level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }

        val okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(logging)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                json.asConverterFactory(
                    "application/json".toMediaType()
                )
            )
            .client(okHttpClient)
            .build()
    }

}
