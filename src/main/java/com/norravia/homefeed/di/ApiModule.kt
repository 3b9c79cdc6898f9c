/*
 * Builds the home feed and daily deals Retrofit services as app-wide singletons in Hilt's
 * SingletonComponent. Both providers take the shared HTTP_REST_API client, converter factory and
 * logging interceptor, and derive a client with two extra network interceptors. They differ only
 * in the base URL and the service interface created.
 */
package com.norravia.homefeed.di

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.homefeed.api.DailyDealsApiService
import com.norravia.homefeed.api.HomeFeedApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * Retrofit's reified create() takes the interface from the declared return type. newBuilder()
     * leaves the shared client untouched, so the extra interceptors apply only to this service.
     */
    @Provides
    @Singleton
    fun provideHomeFeedApiService(
        @Named("BASE_REST_API_URL") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
    ): HomeFeedApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .client(
            client.newBuilder()
                .apply {
                    // Network interceptors run in insertion order, so the logger wraps
                    // EmptyBodyInterceptor and records the response after that interceptor has
                    // handled it.
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
                .build()
        )
        .build()
        .create()

    /**
     * Same client setup as the home feed service, pointed at the UNIFIED_DELIVERY_URL base.
     */
    @Provides
    @Singleton
    fun provideDailyDealsService(
        @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
    ): DailyDealsApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .client(
            client.newBuilder()
                .apply {
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
                .build()
        )
        .build()
        .create()

}
