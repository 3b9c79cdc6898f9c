/*
 * Wires the KYC feature's activity-retained bindings: a named IO dispatcher, a host string for the
 * unified KYC web pages, and interface-to-implementation bindings for the widget and status
 * providers. The OptInKycStatusProvider choice depends on UnifiedKycFlagProvider.
 * KycSingletonModule provides that flag provider as a singleton, so the value read here is the
 * shared one.
 */
package com.norravia.delivery.kyc.impl.di

import com.norravia.delivery.kyc.impl.UnifiedOptInKycStatusProvider
import com.norravia.delivery.kyc.impl.UnifiedOverviewKycStatusProviderImpl
import com.norravia.delivery.optin.kyc.BusinessKycSuccessWidgetProvider
import com.norravia.delivery.optin.kyc.KycProfileCardWidgetProvider
import com.norravia.delivery.optin.kyc.OptInKycStatusProvider
import com.norravia.delivery.optin.kyc.OptInKycStatusProviderImpl
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.optin.kyc.WrapperOptInKycProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(ActivityRetainedComponent::class)
object KycModule {
    @Provides
    @Named(KYC_DOCUMENT_DISPATCHER)
    fun provideKycDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideKycStatusProvider(
        flagProvider: UnifiedKycFlagProvider,
        optInKycStatusProviderImpl: OptInKycStatusProviderImpl,
        unifiedOptInKycStatusProvider: UnifiedOptInKycStatusProvider
    ): OptInKycStatusProvider {
        // The flag is read when this binding is resolved, and with no refresh first, unlike
        // WrapperOptInKycProviderImpl. An injected provider keeps whichever implementation was
        // current at that moment.
        if (flagProvider.isUnifiedKycEnabled()) {
            return unifiedOptInKycStatusProvider
        }
        return optInKycStatusProviderImpl
    }

    @Provides
    @Named(KYC_URL_HOST)
    fun provideUnifiedKycUrl(
        @Named("is_staging") isStaging: Boolean,
        @Named("country_code") countryCode: String,
    ): String {
        return if (isStaging) {
            "https://m.${countryCode}.${if (isStaging) "stg" else "prd"}.eu.marketplace.example"
        } else {
            "https://m.marketplace.${countryCode}.example"
        }
    }

    @Provides
    fun provideBusinessKycChecker(
        impl: BusinessKycSuccessWidgetProviderImpl
    ): BusinessKycSuccessWidgetProvider = impl

    @Provides
    fun provideKycProfileCardWidgetProvider(
        impl: KycProfileCardWidgetProviderImpl
    ): KycProfileCardWidgetProvider = impl

    @Provides
    fun provideUnifiedOverviewKycStatusProvider(
        impl: UnifiedOverviewKycStatusProviderImpl
    ): UnifiedOverviewKycStatusProvider = impl

    @Provides
    fun provideWrapperOptInKycProvider(
       impl: WrapperOptInKycProviderImpl
    ): WrapperOptInKycProvider = impl
}

const val KYC_DOCUMENT_DISPATCHER = "kycDocumentDispatcher"
const val KYC_URL_HOST = "UNIFIED_KYC_URL_HOST"
