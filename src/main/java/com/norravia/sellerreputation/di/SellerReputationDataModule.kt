/*
 * Hilt singleton module that builds the two Retrofit services for the rating host. Both provider
 * methods take the same base URL, shared REST OkHttpClient, synchronous call adapter and Kotlin
 * converter, and pass them to buildRetrofitService with their own list of network interceptors.
 * That helper derives a per-service client, so the extra interceptors never reach the shared
 * client. Each service, with its derived client, is created once per application component.
 */
package com.norravia.sellerreputation.di

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.sellerreputation.data.source.RatingsService
import com.norravia.sellerreputation.data.source.ScoreService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
internal interface SellerReputationDataModule {
    companion object {
        @Singleton
        @Provides
        fun provideRatingsService(
            @Named("RATING_HOST") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): RatingsService =
            buildRetrofitService(
                baseUrl = baseUrl,
                httpClient = client,
                callAdapterFactory = callAdapterFactory,
                converterFactory = converterFactory,
                networkInterceptors = listOf(loggingInterceptor, EmptyBodyInterceptor)
            )

        @Singleton
        @Provides
        fun provideScoreService(
            @Named("RATING_HOST") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): ScoreService =
            buildRetrofitService(
                baseUrl = baseUrl,
                httpClient = client,
                callAdapterFactory = callAdapterFactory,
                converterFactory = converterFactory,
                networkInterceptors = listOf(loggingInterceptor)
            )

        /**
         * Reified so create(T::class.java) can use the interface type inferred from each caller's
         * declared return type.
         */
        private inline fun <reified T> buildRetrofitService(
            baseUrl: String,
            networkInterceptors: List<Interceptor>,
            httpClient: OkHttpClient,
            callAdapterFactory: CallAdapter.Factory,
            converterFactory: Converter.Factory,
        ): T {
            // newBuilder copies the shared client's settings and keeps its connection pool and
            // dispatcher, so only this copy gets the added interceptors.
            val httpClientBuilder = httpClient.newBuilder().apply {
                networkInterceptors.forEach { networkInterceptors().add(it) }
            }

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .apply { addConverterFactory(converterFactory) }
                .apply { addCallAdapterFactory(callAdapterFactory) }
                .client(httpClientBuilder.build())
                .build()
                .create(T::class.java)
        }
    }
}
