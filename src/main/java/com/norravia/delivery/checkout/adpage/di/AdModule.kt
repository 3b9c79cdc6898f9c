/*
 * Wires the ad checkout feature into the app-wide Hilt graph. It builds the AdService API from the
 * shared Retrofit instance named UNIFIED_DELIVERY_RETROFIT and reads a fallback URL from a string
 * resource, exposed under the FALLBACK_URL qualifier. It also supplies a wall-clock source and
 * binds the two use case interfaces to their implementations.
 */
package com.norravia.delivery.checkout.adpage.di

import android.content.Context
import com.norravia.delivery.checkout.FormattedAdCostsUseCase
import com.norravia.delivery.checkout.IsAdCheckoutCurrentlyAvailableUseCase
import com.norravia.delivery.checkout.adpage.data.AdService
import com.norravia.delivery.checkout.adpage.data.IsAdCheckoutCurrentlyAvailableUseCaseImpl
import com.norravia.delivery.checkout.adpage.presentation.FormattedAdCostsUseCaseImpl
import com.norravia.delivery.checkout.adpage.tracking.GetCurrentTimeMillis
import com.norravia.ui.R
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.net.URL
import javax.inject.Named
import retrofit2.Retrofit

/**
 * The provider and every injection point of the fallback URL must use this same constant, or Hilt
 * cannot match the qualifier names.
 */
const val FALLBACK_URL = "FALLBACK_URL"

@Module
@InstallIn(SingletonComponent::class)
internal interface AdModule {

    companion object {
        /**
         * This binding is unscoped, so each injection calls Retrofit.create again and gets its own
         * proxy.
         */
        @Provides
        fun provideAdService(
            @Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit
        ): AdService = retrofit.create(AdService::class.java)

        /**
         * The URL constructor throws MalformedURLException if the resource text is not a valid
         * URL, and that would fail the injection.
         */
        @Provides
        @Named(FALLBACK_URL)
        fun provideFallbackUrl(@ApplicationContext context: Context): URL =
            URL(context.getString(R.string.olx_checkout_ad_fallback_url))

        @Provides
        fun provideGetCurrentTimeMillis(): GetCurrentTimeMillis {
            // Each call reads the clock at the moment it is invoked, not when the object is
            // provided.
            return GetCurrentTimeMillis { System.currentTimeMillis() }
        }
    }

    @Binds
    fun bindFormattedAdCostsUseCase(
        impl: FormattedAdCostsUseCaseImpl
    ): FormattedAdCostsUseCase

    /**
     * Hilt resolves this binding by its parameter and return types only, so the method name has no
     * effect.
     */
    @Binds
    fun bindAdPurchaseIsActiveAndOptInUseCase(
        impl: IsAdCheckoutCurrentlyAvailableUseCaseImpl
    ): IsAdCheckoutCurrentlyAvailableUseCase
}
