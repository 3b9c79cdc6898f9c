/*
 * Registers app-wide monetization bindings in the Hilt singleton component: a country-specific
 * invoice fragment, two Retrofit API clients, an eligibility provider and an optional disclaimer
 * URL. Both API providers go through createApi, which derives its own OkHttp client from the
 * shared REST client and adds body logging only in developer mode. The fragment provider has no
 * scope annotation, so each injection site gets a fresh fragment instance.
 */
package com.syletia.olx.monetization.di

import androidx.fragment.app.Fragment
import com.norravia.common.core.Country
import com.norravia.myads.CSATvasEligibilityProvider
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.data.repository.OfferedProductsApi
import com.syletia.olx.monetization.domain.provider.CSATvasEligibilityProviderImpl
import com.syletia.olx.monetization.invoice.ro.presentation.fragment.InvoiceFragment
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface HiltMonetizationModule {

    companion object {
        @Provides
        @Named(DiNames.INVOICE_FRAGMENT)
        fun provideInvoicingFragment(country: Country): Fragment? {
            // Romania and Poland each get their own InvoiceFragment class, and every other country
            // yields null, so consumers must cope with having no invoicing screen.
            return when (country) {
                Country.Romania -> InvoiceFragment()
                Country.Poland -> com.syletia.olx.monetization.invoice.pl.presentation.fragment.InvoiceFragment()
                else -> null
            }
        }

        @Provides
        @Singleton
        fun provideMonetizationApi(
                @Named("HTTP_REST_API") client: OkHttpClient,
                @Named("BASE_REST_API_URL") monetizationHost: String,
                @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
                @Named("isDeveloperMode") developerMode: Boolean
        ): MonetizationApi =
                createApi(monetizationHost, client, converterFactory, developerMode)

        /**
         * The base URL comes from OfferedProductsServiceConfig rather than the shared REST host,
         * so this API can target a separate regional gateway.
         */
        @Provides
        @Singleton
        fun provideOfferedProductsApi(
                @Named("HTTP_REST_API") client: OkHttpClient,
                offersServiceConfig: OfferedProductsServiceConfig,
                @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
                @Named("isDeveloperMode") developerMode: Boolean
        ): OfferedProductsApi =
                createApi(offersServiceConfig.url, client, converterFactory, developerMode)

        /**
         * Reified T lets Retrofit build whichever interface the caller's return type asks for, for
         * example MonetizationApi in provideMonetizationApi.
         */
        private inline fun <reified T : Any> createApi(
                url: String,
                client: OkHttpClient,
                converterFactory: Converter.Factory,
                developerMode: Boolean
        ): T {

            // newBuilder keeps the shared client's connection pool and settings but lets this copy
            // gain interceptors without changing the injected client.
            val httpClient = client.newBuilder()
            // log full request and response bodies in developer mode
            if (developerMode) {
                // As a network interceptor it logs requests as actually sent over the wire,
                // including headers OkHttp adds itself.
                httpClient.networkInterceptors().add(
                        HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                )
            }

            // Retrofit rejects a base URL whose path does not end in a slash, which the configured
            // gateway URLs satisfy.
            return Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(converterFactory)
                    .client(httpClient.build())
                    .build()
                    .create(T::class.java)
        }
    }

    @Binds
    abstract fun bindCSATvasEligibilityProvider(csatVASEligibilityProvider: CSATvasEligibilityProviderImpl): CSATvasEligibilityProvider

    /**
     * Consumers can inject an Optional of this named String, which stays empty unless some other
     * module binds the URL.
     */
    @BindsOptionalOf
    @Named("top_up_ua_disclaimer_url")
    abstract fun provideTopUpUaDisclaimerUrl(): String
}
