/*
 * Provides the home feed Retrofit service as a singleton. It uses the shared base URL and
 * converter factory, plus a copy of the named REST client with extra network interceptors added.
 */
package com.norravia.homefeed.di

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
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

@Module
@InstallIn(SingletonComponent::class)
interface HomeFeedModule {

    companion object {

        @Provides
        @Singleton
        fun provideHomeFeedApiService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): HomeFeedApiService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(client.newBuilder().apply {
                    networkInterceptors().add(loggingInterceptor)
                    // Order matters: logging runs outermost, so it sees each request before
                    // EmptyBodyInterceptor does and each response after it.
                    networkInterceptors().add(EmptyBodyInterceptor)
                    listOf<Interceptor>()
                        .forEach { networkInterceptors().add(it) }
                }.build())
                .build()
                .create(HomeFeedApiService::class.java)
        }
    }
}
