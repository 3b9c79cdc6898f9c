/*
 * Provides the application-wide KYC pieces: a Retrofit-backed KycApi and the one
 * UnifiedKycFlagProvider that the activity-retained bindings consult to choose between unified and
 * legacy KYC.
 */
package com.norravia.delivery.kyc.impl.di

import com.norravia.delivery.kyc.impl.UnifiedKycFlagProviderImpl
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.kyc.impl.api.kycJson
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object KycSingletonModule {
    @Provides
    fun provideKycApi(
        @Named("UNIFIED_DELIVERY_CLIENT") client: OkHttpClient,
        @Named("UNIFIED_DELIVERY_URL") baseUrl: String
    ): KycApi {
        // Reuses the shared delivery OkHttpClient and base URL, which Retrofit requires to end in
        // '/', and decodes JSON through kycJson; without @Singleton a new Retrofit is built per
        // injection.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(
                kycJson.asConverterFactory("application/json".toMediaType()),
            )
            .build()
            .create(KycApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUnifiedKycFlagProviderImpl(
        impl: UnifiedKycFlagProviderImpl
    ): UnifiedKycFlagProvider = impl
}
