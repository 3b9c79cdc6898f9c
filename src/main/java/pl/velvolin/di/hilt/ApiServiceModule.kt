/*
 * Builds the Retrofit service interfaces for the general REST, ads, listing, offers and delivery
 * APIs, one singleton per interface. Each provider takes a base URL and an OkHttpClient by name.
 * It derives a client copy with extra network interceptors and wires it into a fresh Retrofit
 * instance with the shared converter factory and SynchronousCallAdapterFactory. Ads, listing and
 * the general REST service share one base URL and client. Offers uses the v2 URL, and delivery
 * uses its own URL and client.
 */
package pl.velvolin.di.hilt

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.AcceptLanguageInterceptor
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.listing.api.ListingApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.data.ads.api.OffersRestService
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.logic.connection.services.restapi.RestApiService
import retrofit2.Converter
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
interface ApiServiceModule {

    companion object {

        /**
         * Singleton scope means this proxy and its client copy are built once and reused for every
         * injection.
         */
        @Provides
        @Singleton
        fun provideAdsRestService(
            @Named("BASE_REST_API_URL")
            baseUrl: String,
            @Named("HTTP_REST_API")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): AdsRestService {
            // newBuilder copies the injected client's settings and shares its connection pool and
            // dispatcher. Adding interceptors here therefore leaves the named client itself
            // unchanged for its other users.
            val clientWithInterceptors =
                client.newBuilder().apply {
                    // Network interceptors run in list order, so logging wraps
                    // EmptyBodyInterceptor: it sees each request before that interceptor and each
                    // response after it.
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
            // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the named
            // URL must end with one or this provider throws at injection time.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(clientWithInterceptors.build())
                .build()
            // create returns a dynamic proxy; each interface method call goes through the
            // converter and call adapter registered above.
            return retrofit.create(AdsRestService::class.java)
        }

        /**
         * Unlike the other providers, this one uses the delivery URL and the HTTP_DELIVERY_UA
         * client, so delivery calls carry that client's configuration instead of the REST API
         * client's.
         */
        @Provides
        @Singleton
        fun provideDeliveryUaService(
            @Named("BASE_DELIVERY_URL")
            baseUrl: String,
            @Named("HTTP_DELIVERY_UA")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): DeliveryService {
            // Same logging-then-empty-body order as the other services, applied to a copy of the
            // delivery client.
            val clientWithInterceptors =
                client.newBuilder().apply {
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(clientWithInterceptors.build())
                .build()
            return retrofit.create(DeliveryService::class.java)
        }

        /**
         * Shares its base URL and client with the ads service, but still builds its own client
         * copy and Retrofit instance.
         */
        @Provides
        @Singleton
        fun provideListingService(
            @Named("BASE_REST_API_URL")
            baseUrl: String,
            @Named("HTTP_REST_API")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): ListingApiService {
            val clientWithInterceptors =
                client.newBuilder().apply {
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(clientWithInterceptors.build())
                .build()
            return retrofit.create(ListingApiService::class.java)
        }

        /**
         * The only service pointed at the v2 base URL, while still reusing the main REST API
         * client.
         */
        @Provides
        @Singleton
        fun provideOffersRestService(
            @Named("BASE_REST_API_V2_URL")
            baseUrl: String,
            @Named("HTTP_REST_API")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): OffersRestService {
            val clientWithInterceptors =
                client.newBuilder().apply {
                    networkInterceptors().add(loggingInterceptor)
                    networkInterceptors().add(EmptyBodyInterceptor)
                }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(clientWithInterceptors.build())
                .build()
            return retrofit.create(OffersRestService::class.java)
        }

        @Provides
        @Singleton
        fun provideRestApiService(
            @Named("BASE_REST_API_URL")
            baseUrl: String,
            @Named("HTTP_REST_API")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor,
            acceptLanguageInterceptor: AcceptLanguageInterceptor
        ): RestApiService {
            // AcceptLanguageInterceptor is added first, making it the outermost network
            // interceptor. The logging interceptor therefore records requests after any change it
            // makes.
            val clientWithInterceptors =
                client
                    .newBuilder()
                    .addNetworkInterceptor(acceptLanguageInterceptor)
                    .apply {
                        // Appended after the accept-language interceptor, keeping the same
                        // logging-then-empty-body order used by the other services.
                        networkInterceptors().add(loggingInterceptor)
                        networkInterceptors().add(EmptyBodyInterceptor)
                    }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(clientWithInterceptors.build())
                .build()
            return retrofit.create(RestApiService::class.java)
        }
    }
}
