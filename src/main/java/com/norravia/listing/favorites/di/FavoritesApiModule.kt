/*
 * Builds the Favorites API client as an app-wide singleton. It reuses the shared base URL,
 * converter factory and HTTP client taken from named bindings, and derives its own client with
 * extra network interceptors.
 */
package com.norravia.listing.favorites.di

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.listing.favorites.FavoritesService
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

/**
 * Hilt module that provides network-related dependencies for the Favorites API.
 */
@Module
@InstallIn(SingletonComponent::class)
object FavoritesApiModule {

    /**
     * Provides the Favorites API service, built on its own Retrofit instance
     * with the logging and empty-body network interceptors added.
     */
    @Provides
    @Singleton
    fun provideFavoritesService(
        @Named("BASE_REST_API_URL") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
    ): FavoritesService {
        // Extra network interceptors added after the fixed two. The list is empty, so the loop
        // below adds none.
        val interceptors: List<Interceptor> = emptyList()
        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            addConverterFactory(converterFactory)
            client(
                client.newBuilder().apply {
                    // Network interceptors run in the order added. Logging therefore sees the
                    // request before EmptyBodyInterceptor handles it, and sees the response after.
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                    for (interceptor in interceptors) {
                        networkInterceptors().add(interceptor)
                    }
                }.build()
            )
        }.build().create(FavoritesService::class.java)
    }
}
