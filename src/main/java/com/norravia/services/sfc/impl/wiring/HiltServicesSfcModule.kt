/*
 * A Hilt module installed in the singleton component that binds the repository and helper
 * interfaces to their implementations. It also provides a single ServicesFeaturesConfigApi. That
 * provider derives its own client from the shared named OkHttpClient, adds network interceptors,
 * including one that sets a locale header, and builds Retrofit on the configured REST URL with the
 * named converter factory.
 */
package com.norravia.services.sfc.impl.wiring

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.services.common.impl.network.ServicesApiConfig
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import com.norravia.services.sfc.impl.ServicesFeaturesConfigHelperImpl
import com.norravia.services.sfc.impl.data.ServicesFeaturesConfigApi
import com.norravia.services.sfc.impl.data.repository.ServicesFeaturesConfigRepository
import com.norravia.services.sfc.impl.data.repository.ServicesFeaturesConfigRepositoryImpl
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
internal interface HiltServicesSfcModule {

    /**
     * Every request for the repository interface is served by
     * ServicesFeaturesConfigRepositoryImpl; its scope depends on how that class is annotated.
     */
    @Binds
    fun bindServicesFeaturesConfigRepository(impl: ServicesFeaturesConfigRepositoryImpl): ServicesFeaturesConfigRepository

    @Binds
    fun bindServicesFeaturesConfigHelper(impl: ServicesFeaturesConfigHelperImpl): ServicesFeaturesConfigHelper

    companion object {

        @Provides
        @Singleton
        fun provideServicesFeaturesConfigApi(
            @Named("ServicesApiConfig") servicesApiConfig: ServicesApiConfig,
            @Named("HTTP_REST_API") okHttpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): ServicesFeaturesConfigApi {
            val baseUrl = servicesApiConfig.getRestApiUrl()
            val olxServicesInterceptors = buildOlxServicesInterceptor(servicesApiConfig.getOlxLocale())

            // newBuilder copies the injected client's settings, so the interceptors added here
            // affect only this derived client, not the shared one.
            val client = okHttpClient.newBuilder().apply {
                // Network interceptors see the request in the order they are added, so the logging
                // interceptor records it before the locale header below is set.
                networkInterceptors().apply {
                    add(loggingInterceptor)
                    add(EmptyBodyInterceptor)
                    olxServicesInterceptors.forEach { add(it) }
                }
            }.build()

            // Retrofit's baseUrl rejects a URL whose path does not end in "/", so the configured
            // REST URL must meet that rule.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(client)
                .build()
                .create(ServicesFeaturesConfigApi::class.java)
        }

        /**
         * The locale is read once, when the API is provided, and header() replaces any existing
         * value of that header on every request.
         */
        private fun buildOlxServicesInterceptor(olxLocale: String): List<Interceptor> {
            return listOf(
                Interceptor { chain ->
                    chain.request().newBuilder().apply {
                        header("olx-locale", olxLocale)
                    }.build().let(chain::proceed)
                }
            )
        }
    }
}
