/*
 * Wires the buyer take rate feature into the view model component: the use case and the offer
 * cards service interface are bound to their implementations. Four qualified service instances are
 * provided, for production and staging, each through the gateway or direct. A feature flag picks
 * the service version string, which is injected into every provider and becomes the last path
 * segment of its base URL. All four providers share createOfferCardsService, which derives a
 * client from the shared REST client and builds a Retrofit proxy of OfferCardsService.
 */
package com.norravia.ad.buyertakerate

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
internal interface BtrModule {

    @Binds
    fun bindBtrLoaderForAdListsUseCase(useCaseImpl: BtrLoaderForAdListsUseCaseImpl): BtrLoaderForAdListsUseCase

    @Binds
    fun bindOfferCardsService(service: EnvironmentAndGatewayAwareOfferCardsService): OfferCardsService

    companion object {
        /**
         * Evaluated whenever it is provided. An enabled flag gives "v2" and otherwise "v1", so
         * each base URL then ends in "/v2/" or "/v1/".
         */
        @BtrServiceVersion
        @Provides
        fun provideBtrServiceVersion(experimentHelper: ExperimentHelper): String =
            if (experimentHelper.isFeatureFlagEnabled("DE-2547")) {
                "v2"
            } else {
                "v1"
            }

        /**
         * Reusable lets Dagger hand back an instance it already built instead of creating a new
         * Retrofit proxy on every injection.
         */
        @ProductionApiGateway
        @Provides
        @Reusable
        fun provideOfferCardsServiceProductionApiGateway(
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @BtrServiceVersion btrServiceVersion: String,
        ): OfferCardsService {
            // Retrofit accepts a base URL only if it ends with a slash, so the version segment is
            // followed by one here and in the other three providers.
            return createOfferCardsService(
                baseUrl = "https://gateway.example/offercards/$btrServiceVersion/",
                httpClient = httpClient,
                loggingInterceptor = loggingInterceptor,
                converterFactory = converterFactory,
            )
        }

        /**
         * Built the same way as the gateway provider; only the qualifier and the base URL differ.
         */
        @ProductionDirect
        @Provides
        @Reusable
        fun provideOfferCardsServiceProductionDirect(
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @BtrServiceVersion btrServiceVersion: String,
        ): OfferCardsService {
            return createOfferCardsService(
                baseUrl = "https://offercards-prod.example/$btrServiceVersion/",
                httpClient = httpClient,
                loggingInterceptor = loggingInterceptor,
                converterFactory = converterFactory,
            )
        }

        @StagingApiGateway
        @Provides
        @Reusable
        fun provideOfferCardsServiceStagingApiGateway(
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @BtrServiceVersion btrServiceVersion: String,
        ): OfferCardsService {
            return createOfferCardsService(
                baseUrl = "https://gateway-staging.example/offercards/$btrServiceVersion/",
                httpClient = httpClient,
                loggingInterceptor = loggingInterceptor,
                converterFactory = converterFactory,
            )
        }

        @StagingDirect
        @Provides
        @Reusable
        fun provideOfferCardsServiceStagingDirect(
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @BtrServiceVersion btrServiceVersion: String,
        ): OfferCardsService {
            return createOfferCardsService(
                baseUrl = "https://offercards-staging.example/$btrServiceVersion/",
                httpClient = httpClient,
                loggingInterceptor = loggingInterceptor,
                converterFactory = converterFactory,
            )
        }

        /**
         * interceptors defaults to empty, and none of the four providers pass it, so each client
         * gets only the logging and empty body interceptors.
         */
        private fun createOfferCardsService(
            baseUrl: String,
            httpClient: OkHttpClient,
            loggingInterceptor: Interceptor,
            converterFactory: Converter.Factory,
            interceptors: List<Interceptor> = listOf(),
        ): OfferCardsService {
            return Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .client(
                    httpClient.newBuilder()
                        .apply {
                            // newBuilder gives a builder with copied settings, so interceptors
                            // added here change only this client and not the shared REST client it
                            // came from.
                            networkInterceptors().run {
                                // Network interceptors run in the order they are added. Logging
                                // therefore sees each request before EmptyBodyInterceptor does,
                                // and sees each response after EmptyBodyInterceptor has handled
                                // it.
                                add(loggingInterceptor)
                                add(EmptyBodyInterceptor)
                                // Extra interceptors go after these two, so they sit closer to the
                                // network.
                                interceptors.forEach { add(it) }
                            }
                        }
                        .build()
                )
                .build()
                .create(OfferCardsService::class.java)
        }
    }
}
