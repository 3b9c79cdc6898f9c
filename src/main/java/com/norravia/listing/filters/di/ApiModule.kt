/*
 * Builds the single FiltersApiService used across the app-wide Hilt component. It takes the shared
 * OkHttpClient and derives a copy with extra network interceptors, then hands that copy to
 * Retrofit along with the injected base URL and converter factory.
 */
package com.norravia.listing.filters.di

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.listing.filters.api.FiltersApiService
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

@Module
@InstallIn(SingletonComponent::class)
internal object ApiModule {

    @Provides
    @Singleton
    fun provideFiltersApiService(
        @Named("BASE_REST_API_URL") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
    ): FiltersApiService {
        val interceptors: List<Interceptor> = listOf()

        // newBuilder gives a separate interceptor list, so adding interceptors here does not alter
        // the injected client.
        val clientBuilder = client.newBuilder().apply {
            networkInterceptors().apply {
                add(loggingInterceptor)
                // Network interceptors run in the order added, so logging wraps
                // EmptyBodyInterceptor.
                add(EmptyBodyInterceptor)
                interceptors.forEach { interceptor ->
                    add(interceptor)
                }
            }
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .client(clientBuilder.build())
            .build()
            .run {
                create(FiltersApiService::class.java)
            }
    }

}
