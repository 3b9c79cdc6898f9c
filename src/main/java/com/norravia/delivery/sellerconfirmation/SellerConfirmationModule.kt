/*
 * Supplies the seller-confirmation bindings to the app-wide Hilt singleton component. The order
 * API is built from the Retrofit instance tagged @SectionFlow. The tracking helper and the section
 * info provider are tagged @SellerConfirmation, so they can sit beside other bindings of the same
 * shared types without a clash.
 */
package com.norravia.delivery.sellerconfirmation

import com.norravia.common.util.Tracker
import com.norravia.delivery.sectionflow.SectionFlow
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sellerconfirmation.inputpage.section.SellerConfirmationInputSectionInfoProviderImpl
import com.norravia.delivery.sellerconfirmation.tracking.GetSellerConfirmationTrackingEventUsecase
import com.norravia.delivery.sellerconfirmation.tracking.GetSellerConfirmationTrackingParameterUsecase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface SellerConfirmationModule {

    /**
     * Provider functions live in the companion so Dagger can call them without an instance of the
     * interface.
     */
    companion object {

        /**
         * This provider is unscoped, so each injection calls Retrofit.create again and gets its
         * own proxy.
         */
        @Provides
        fun providesOrderApi(@SectionFlow retrofit: Retrofit): SellerConfirmationOrderApi = retrofit.create(SellerConfirmationOrderApi::class.java)

        /**
         * Builds a new TrackingHelper for each injection, pairing the seller-confirmation event
         * and parameter usecases with the shared Tracker.
         */
        @SellerConfirmation
        @Provides
        fun providesTrackingHelper(tracker: Tracker) =
            TrackingHelper(
                getTrackingEventUsecase = GetSellerConfirmationTrackingEventUsecase(),
                getTrackingParameterUsecase = GetSellerConfirmationTrackingParameterUsecase(),
                tracker = tracker,
            )

        /**
         * Returns the same SellerConfirmationInputSectionInfoProviderImpl instance every time,
         * exposed only as a SectionInfoProvider.
         */
        @SellerConfirmation
        @Provides
        fun provideSellerConfirmationInputSectionInfoProvider(): SectionInfoProvider =
            SellerConfirmationInputSectionInfoProviderImpl
    }
}
