/*
 * Wraps a Retrofit service that fetches related services for compatibility parts. The constructor
 * builds the whole HTTP stack once: an OkHttp client with a disk cache, network interceptors and
 * fixed timeouts, then a Retrofit instance with a lenient JSON converter on the EnvironmentUtils
 * base URL, and finally the service proxy. getRelatedServices only forwards its arguments to that
 * proxy. getConverter reuses the same Retrofit instance to decode error bodies into ErrorResponse.
 * The init block must finish before either method is called.
 */
package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.cyrolia.domain.entities.ErrorResponse
import com.norravia.cyrolia.impl.infrastructure.repository.providers.CompatibilityPartsProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service.CompatibilityService
import com.norravia.cyrolia.impl.infrastructure.repository.utils.EnvironmentUtils
import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

internal class RemoteCompatibilityPartsProvider(val context: Context) :
    CompatibilityPartsProvider {

    /**
     * The cache limit is 1024 * 1000 = 1,024,000 bytes, slightly less than 1 MiB.
     */
    private val CACHE_MAX_SIZE: Long = 1024 * 1000
    /**
     * createRetrofit assigns this field itself, and init assigns it again with the returned value.
     * getConverter depends on it being set.
     */
    private lateinit var retrofit: Retrofit
    private val service: CompatibilityService

    init {
        // The order matters: the service proxy can only be created after retrofit has been
        // assigned.
        retrofit = createRetrofit(context)
        service = retrofit.create(CompatibilityService::class.java)
    }


    private fun createRetrofit(context: Context): Retrofit {
        // Responses are cached in a fixed subdirectory of the app's cache dir, so entries survive
        // between instances and app runs.
        val httpCacheDirectory = File(context.cacheDir, "compatibility_parts_http_cache")
        val cache = Cache(httpCacheDirectory, CACHE_MAX_SIZE)
        // BODY level, in debuggable builds only, logs full request and response bodies, including
        // headers.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val logging = HttpLoggingInterceptor().apply {
            level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

        // The network interceptors run in the order they are added, so logging sees traffic before
        // the pass-through interceptor does.
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(logging)
            .cache(cache)
            .addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    return chain.proceed(chain.request())
                }
            })
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        // isLenient accepts non-strict JSON, for example unquoted strings. ignoreUnknownKeys drops
        // response fields that the target classes do not declare, instead of failing.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        retrofit = Retrofit.Builder()
            .baseUrl(EnvironmentUtils.getOlxPLBaseUrl())
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .client(okHttpClient)
            .build()
        return retrofit
    }

    fun getConverter(): Converter<ResponseBody, ErrorResponse> {
        // The converter is built with no annotations and the same JSON settings as successful
        // responses.
        return retrofit.responseBodyConverter(ErrorResponse::class.java, arrayOf())
    }

    override suspend fun getRelatedServices(
        query: String,
        category_id: String,
        limit: Int,
        offset: Int
    ): RelatedServicesData {
        // For a suspend call returning a body type, Retrofit throws HttpException on a non-2xx
        // status, so failures reach the caller as exceptions.
        return service.getAllRelatedServices(query, category_id, limit, offset)
    }
}
