/*
 * Wires the Fixly network layer into the application-wide Hilt graph. The is_staging flag picks
 * between the stage and production REST and signup URLs. Both API services come from one helper,
 * which derives a private client from the shared HTTP_REST_API client, adds logging and empty-body
 * network interceptors, and hands it to Retrofit with the shared converter and synchronous call
 * adapter. Only the Fixly service gets the disk cache; the status service uses the internal base
 * URL.
 */
package com.norravia.fixly.di

import android.content.Context
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.fixly.constants.FixlyConstants
import com.norravia.fixly.network.FixlyApiService
import com.norravia.fixly.network.ServiceStatusApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object HiltFixlyModule {

    /**
     * Byte limit for the OkHttp disk cache, so about 100 KB; older entries are evicted once stored
     * responses exceed it.
     */
    private const val CACHE_MAX_SIZE = 100_000L

    @Provides
    @Named(FixlyConstants.FIXLY_REST_API_URL)
    fun provideFixlyRestApiUrl(@Named("is_staging") isStaging: Boolean): String {
        return if (isStaging){
            FixlyConstants.FIXLY_REST_API_URL_STAGE
        } else {
            FixlyConstants.FIXLY_REST_API_URL_PROD
        }
    }

    /**
     * Scoped as a singleton so every client built with it shares one cache over the fixly-okhttp
     * folder in the app cache directory.
     */
    @Provides
    @Named(FixlyConstants.FIXLY_API_SERVICE_CACHE)
    @Singleton
    fun provideFixlyRestServiceCache(@ApplicationContext appContext: Context) =
        Cache(
            directory = File(appContext.cacheDir, "fixly-okhttp"),
            maxSize = CACHE_MAX_SIZE
        )

    /**
     * Only this service gets the cache, so its responses can be stored and reused as their HTTP
     * caching headers allow.
     */
    @Provides
    @Singleton
    fun provideFixlyRestService(
        @Named(FixlyConstants.FIXLY_API_SERVICE_CACHE) cache: Cache,
        @Named(FixlyConstants.FIXLY_REST_API_URL) baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        callAdapterFactory: SynchronousCallAdapterFactory,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
    ): FixlyApiService {
        return getRetrofitClient(
            loggingInterceptor,
            cache,
            baseUrl,
            converterFactory,
            callAdapterFactory,
            client
        ).create(
            FixlyApiService::class.java
        )
    }

    @Provides
    @Named(FixlyConstants.FIXLY_WEB_SIGNUP_URL)
    fun provideFixlySignupUrl(@Named("is_staging") isStaging: Boolean): String {
        return if (isStaging){
            FixlyConstants.FIXLY_WEB_SIGNUP_URL_STAGE
        } else {
            FixlyConstants.FIXLY_WEB_SIGNUP_URL_PROD
        }
    }

    /**
     * Passes null for the cache, so status calls skip the Fixly cache and keep whatever cache the
     * shared client already carries.
     */
    @Provides
    @Singleton
    fun provideServiceStatusRestService(
        @Named("BASE_REST_API_INTERNAL_URL") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        callAdapterFactory: SynchronousCallAdapterFactory,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
    ): ServiceStatusApiService {
        return getRetrofitClient(
            loggingInterceptor,
            null,
            baseUrl,
            converterFactory,
            callAdapterFactory,
            client
        ).create(ServiceStatusApiService::class.java)
    }

    /**
     * Retrofit throws if baseUrl does not end with a slash; both Fixly constants do.
     */
    private fun getRetrofitClient(
        loggingInterceptor: Interceptor,
        cache: Cache?,
        baseUrl: String,
        converterFactory: Converter.Factory,
        callAdapterFactory: SynchronousCallAdapterFactory,
        client: OkHttpClient,
        networkInterceptors: List<Interceptor> = listOf()
    ): Retrofit {

        // newBuilder copies the shared client's settings and pools, so adding the cache here
        // leaves the injected client untouched.
        val retrofitClient = client.newBuilder().apply {
            if (cache != null) {
                cache(cache)
            }
        }

        val retrofitClientBuilder = retrofitClient.build().newBuilder()
        // Appended after any network interceptors the shared client already has, in the order
        // logging, EmptyBodyInterceptor, then extras, so the logger sees each request before the
        // other two.
        retrofitClientBuilder.networkInterceptors().apply {
            add(loggingInterceptor)
            add(EmptyBodyInterceptor)
            networkInterceptors.forEach {
                add(it)
            }
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(retrofitClientBuilder.build())
            .build()
    }

}
