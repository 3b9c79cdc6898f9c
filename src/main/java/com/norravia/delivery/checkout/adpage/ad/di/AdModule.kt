/*
 * Provides app-wide Hilt bindings for the ad page. It supplies a fallback URL, parsed from a
 * string resource under the FALLBACK_URL qualifier, and an AdService that Retrofit builds from the
 * UNIFIED_DELIVERY_RETROFIT instance.
 */
package com.norravia.delivery.checkout.adpage.ad.di

import android.content.Context
import com.norravia.delivery.checkout.adpage.ad.data.AdService
import com.norravia.ui.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.net.URL
import javax.inject.Named
import retrofit2.Retrofit

const val FALLBACK_URL = "FALLBACK_URL"

@Module
@InstallIn(SingletonComponent::class)
object AdModule {
    /**
     * The resource is parsed when the URL is provided, so a malformed value throws
     * MalformedURLException then.
     */
    @Provides
    @Named(FALLBACK_URL)
    fun provideFallbackUrl(
        @ApplicationContext context: Context
    ) = URL(context.getString(R.string.olx_checkout_ad_fallback_url))

    @Provides
    fun provideAdService(
        @Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit
    ): AdService = retrofit.create(AdService::class.java)
}
