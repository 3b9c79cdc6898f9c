package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.compose.runtime.internal.StabilityInferred

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.cyrolia.impl.infrastructure.repository.providers.AdCompatibilityProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.AdCompatibilityService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.EnvironmentUtils
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
internal class RemoteAdCompatibilityProvider(val context: Context) : AdCompatibilityProvider {

    private val CACHE_MAX_SIZE = 10L * 1024 * 1024 // 10 MiB

    private val retrofit: Retrofit by lazy {
        createRetrofit(context)
    }

    /**
     * This initializer reads the lazy retrofit at construction, so the cache, client and base URL
     * are all built when the provider is created, not on first request.
     */
    private var adCompatibilityService: AdCompatibilityService =
        retrofit.create(AdCompatibilityService::class.java)

    private fun createRetrofit(context: Context): Retrofit {
        // The 10 MiB HTTP cache lives in its own folder under the app cache directory, which the
        // system may clear, so cached compatibility responses can disappear at any time.
        val cache = Cache(
            File(context.cacheDir, "ad_compatibility_http_cache"),
            CACHE_MAX_SIZE
        )

        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            // BODY level, in debuggable builds only, logs full request and response bodies for
            // every call made through this client.
            level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

        val client: OkHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(httpLoggingInterceptor)
            .cache(cache)
            .connectTimeout(timeout = 10, TimeUnit.SECONDS)
            .readTimeout(timeout = 15, TimeUnit.SECONDS)
            .writeTimeout(timeout = 15, TimeUnit.SECONDS)
            .build()

        // Create a Json instance using the Json {} builder function.
        val json = Json {
            // Lenient parsing accepts non-strict JSON, such as unquoted keys and strings, from the
            // compatibility endpoint.
            isLenient = true
            // Extra fields in responses are ignored, so new server fields do not break decoding of
            // AdCompatibility.
            ignoreUnknownKeys = true
        }

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(EnvironmentUtils.getCompatibilityBaseUrl())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(client)
            .build()

        return retrofit
    }

    /**
     * Unlike the repository, this returns a non-null AdCompatibility; HTTP errors surface as
     * exceptions for the caller to wrap.
     */
    override suspend fun getCompatibilityForAd(adID: String): AdCompatibility = adCompatibilityService.getCompatibilityForAd(adID)
}
