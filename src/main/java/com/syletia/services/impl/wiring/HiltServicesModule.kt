/*
 * Binds the booking repository and the ad booking helper to their implementations, and provides
 * the booking API as one singleton. That API gets its own OkHttp client derived from the shared
 * REST client, so its interceptors stay off other users of that client, and a Retrofit instance
 * aimed at the services REST URL.
 */
package com.syletia.services.impl.wiring

import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.services.common.impl.data.ServicesBookingApi
import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import com.norravia.services.common.impl.data.repository.ServicesBookingRepositoryImpl
import com.norravia.services.common.impl.names.BookingModuleNames
import com.norravia.services.common.impl.names.ServicesNetworkNames
import com.norravia.services.common.impl.network.ServicesApiConfig
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import com.syletia.services.booking.adpage.common.ServicesAdBookingHelperImpl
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

/**
 * The booking side of services: the booking API on the services host, and the repository over it.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface HiltServicesModule {

    /**
     * Any injection point that asks for the repository interface receives
     * ServicesBookingRepositoryImpl.
     */
    @Binds
    fun bindServicesBookingRepository(impl: ServicesBookingRepositoryImpl): ServicesBookingRepository

    @Binds
    fun bindServicesAdBookingHelper(impl: ServicesAdBookingHelperImpl): ServicesAdBookingHelper

    companion object {

        /**
         * Built like the features config API: a copy of the shared REST client with logging, the
         * empty-body handling and the olx-locale header on its network calls.
         */
        @Provides
        @Singleton
        fun provideServicesBookingApi(
            @Named(BookingModuleNames.SERVICES_API_CONFIG) servicesApiConfig: ServicesApiConfig,
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): ServicesBookingApi {
            // The locale is read once, when the singleton API is built, and every later request
            // sends this same value.
            val olxLocale = servicesApiConfig.getOlxLocale()
            // newBuilder starts from a copy of the shared client's settings, so the interceptors
            // added below apply only to this API's client.
            val servicesClient = client.newBuilder().apply {
                // Network interceptors run in the order added, the first one outermost: logging
                // wraps the other two and sees each request before the locale header below is set.
                networkInterceptors().apply {
                    add(loggingInterceptor)
                    add(EmptyBodyInterceptor)
                    // header replaces any earlier value of the locale header rather than adding a
                    // second one.
                    add(Interceptor { chain ->
                        chain.proceed(
                            chain.request().newBuilder()
                                .header(ServicesNetworkNames.OLX_LOCALE_HEADER_NAME, olxLocale)
                                .build()
                        )
                    })
                }
            }.build()

            // Retrofit refuses a base URL that does not end with a slash, and build throws in that
            // case.
            return Retrofit.Builder()
                .baseUrl(servicesApiConfig.getRestApiUrl())
                .addConverterFactory(converterFactory)
                .client(servicesClient)
                .build()
                .create(ServicesBookingApi::class.java)
        }
    }
}
