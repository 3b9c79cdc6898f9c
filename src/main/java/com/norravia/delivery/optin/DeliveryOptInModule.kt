/*
 * Registers the delivery opt-in feature in Hilt's singleton component. It binds the
 * posting-provider factory and the pay-and-ship categories provider to their concrete classes. It
 * also builds two Retrofit services: the listing service comes from the named Retrofit in the
 * graph, and the public settings service comes from its own Retrofit aimed at the named base URL.
 */
package com.norravia.delivery.optin

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface DeliveryOptInModule {

    @Binds
    fun bindDeliveryPostingProviderFactory(
        factory: DeliveryPostingProviderFactory
    ): DeliveryPostingProvider.Factory

    @Binds
    fun bindPayAndShipProvider(
        impl: PayAndShipCategoriesProviderImpl
    ): PayAndShipCategoriesProvider

    companion object {

        @Provides
        fun provideDeliveryOptInService(
            @Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit
        ): DeliveryOptInService {
            // Shares whichever client, base URL and converters the UNIFIED_DELIVERY_RETROFIT
            // instance carries.
            return retrofit.create(DeliveryOptInService::class.java)
        }

        @Provides
        fun provideDeliveryOptInPublicService(
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory
        ): DeliveryOptInPublicService {
            // These @Provides methods are unscoped, so each injection builds a new Retrofit and
            // OkHttpClient. That client has OkHttp defaults only, so nothing configured on the
            // UNIFIED_DELIVERY_RETROFIT client applies to public calls.
            return Retrofit.Builder()
                .client(OkHttpClient.Builder().build())
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build()
                .create(DeliveryOptInPublicService::class.java)
        }

    }
}
