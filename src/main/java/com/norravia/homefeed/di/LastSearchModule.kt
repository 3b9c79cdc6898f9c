/*
 * Wires the last-search feature into Hilt's SingletonComponent. The repository interface is bound
 * to its default implementation, and the Retrofit service is built against the observatory base
 * URL with the shared client, converter and logging setup.
 */
package com.norravia.homefeed.di

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.homefeed.lastsearch.DefaultLastSearchParametersRepository
import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import com.norravia.homefeed.lastsearch.api.LastSearchService
import com.norravia.homefeed.observatory.ObservatoryServiceConfig
import dagger.Binds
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
interface LastSearchModule {

    /**
     * One DefaultLastSearchParametersRepository instance is shared for the component's lifetime,
     * and Hilt must be able to construct that class itself.
     */
    @Binds
    @Singleton
    fun bindLastSearchParametersRepository(
        impl: DefaultLastSearchParametersRepository,
    ): LastSearchParametersRepository


    companion object {

        /**
         * This provider has no scope, so each injection point gets a newly built Retrofit instance
         * and derived client rather than a shared one.
         */
        @Provides
        fun provideLastSearchService(
            observatoryServiceConfig: ObservatoryServiceConfig,
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): LastSearchService {
            return Retrofit.Builder()
                .baseUrl(observatoryServiceConfig.url)
                .addConverterFactory(converterFactory)
                .client(
                    client.newBuilder()
                        .apply {
                            // The logger goes first, then EmptyBodyInterceptor, the same order as
                            // in the home feed services.
                            networkInterceptors().add(loggingInterceptor)
                            networkInterceptors().add(EmptyBodyInterceptor)
                        }
                        .build()
                )
                .build()
                .create(LastSearchService::class.java)
        }

    }

}
