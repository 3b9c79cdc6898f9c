/*
 * Hilt module that builds the KYC Retrofit API for the activity-retained component. It uses the
 * injected HTTP client and converter factory, and the staging flag picks the base host.
 */
package com.norravia.delivery.optin.kyc

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(ActivityRetainedComponent::class)
internal object OptInKycModule {

    @Provides
    fun provideOptInKycApi(
        @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("is_staging") isStaging: Boolean
    ): OptInKycApi {

        // The provider has no scope annotation, so every injection builds a new Retrofit instance
        // and API proxy.
        return Retrofit.Builder()
            .client(deliveryClient)
            .baseUrl(if (isStaging) STAGING_HOST else PRODUCTION_HOST)
            .addConverterFactory(converterFactory)
            .build()
            .create(OptInKycApi::class.java)
    }
}
