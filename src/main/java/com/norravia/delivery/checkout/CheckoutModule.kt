/*
 * Hilt bindings for checkout, installed in the singleton component: a checkout-qualified tracking
 * helper built from the checkout event and parameter use cases plus the shared tracker, a
 * checkout-qualified section info provider, and the donation and order APIs created from the
 * SectionFlow-qualified Retrofit.
 */
package com.norravia.delivery.checkout

import com.norravia.common.util.Tracker
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.checkout.inputpage.api.DonationApi
import com.norravia.delivery.checkout.inputpage.section.CheckoutInputSectionInfoProviderImpl
import com.norravia.delivery.checkout.tracking.GetCheckoutTrackingEventUsecase
import com.norravia.delivery.checkout.tracking.GetCheckoutTrackingParameterUsecase
import com.norravia.delivery.sectionflow.SectionFlow
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface CheckoutModule {

    companion object {

        @Checkout
        @Provides
        fun providesTrackingHelper(
            tracker: Tracker,
        ) = TrackingHelper(
            GetCheckoutTrackingEventUsecase(),
            GetCheckoutTrackingParameterUsecase(),
            tracker,
        )

        @Checkout
        @Provides
        fun provideCheckoutInputSectionInfoProvider(): SectionInfoProvider = CheckoutInputSectionInfoProviderImpl

        /**
         * Both APIs share the SectionFlow Retrofit, so they get its base URL and converters.
         */
        @Provides
        fun providesDonationApi(
            @SectionFlow retrofit: Retrofit,
        ): DonationApi = retrofit.create(DonationApi::class.java)

        @Provides
        fun providesOrderApi(
            @SectionFlow retrofit: Retrofit,
        ): CheckoutOrderApi = retrofit.create(CheckoutOrderApi::class.java)
    }
}
