/*
 * Provides the seller rejection and buyer cancellation Retrofit APIs for the singleton Hilt
 * component, plus two pairs of qualified singletons. Both APIs are created from the Retrofit
 * instance qualified with SectionFlow. GetOrderRejectionFlagControlUseCase and TrackingHelper are
 * each bound twice, once under SellerRejection and once under BuyerRejection, and the qualifiers
 * keep Dagger from seeing duplicate bindings of one type. The seller bindings configure the
 * Rejection feature and seller tracking, while the buyer bindings configure the Cancellation
 * feature and buyer tracking.
 */
package com.norravia.delivery.orderrejection

import com.norravia.common.util.Tracker
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.orderrejection.api.BuyerCancellationApi
import com.norravia.delivery.orderrejection.api.SellerRejectionApi
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase
import com.norravia.delivery.orderrejection.tracking.BuyerRejectionTracking
import com.norravia.delivery.orderrejection.tracking.SellerRejectionTracking
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import com.norravia.delivery.sectionflow.SectionFlow
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface SellerRejectionModule {

    /**
     * The module is declared as an interface, so the concrete provider functions sit in its
     * companion object.
     */
    companion object {
        @Provides
        fun providesSellerRejectionApi(@SectionFlow retrofit: Retrofit): SellerRejectionApi {
            return retrofit.create(SellerRejectionApi::class.java)
        }

        @Provides
        fun providesBuyerCancellationApi(@SectionFlow retrofit: Retrofit): BuyerCancellationApi {
            return retrofit.create(BuyerCancellationApi::class.java)
        }

        @SellerRejection
        @Provides
        @Singleton
        fun provideSellerRejectionFlagControlUseCase(
            flagControl: FlagControl
        ): GetOrderRejectionFlagControlUseCase {
            return GetOrderRejectionFlagControlUseCase(
                flagControl,
                PSFeature.Rejection
            )
        }

        @SellerRejection
        @Provides
        @Singleton
        fun provideSellerTrackerHelper(
            tracker: Tracker
        ): TrackingHelper {
            return TrackingHelper(
                SellerRejectionTracking(),
                tracker
            )
        }

        @BuyerRejection
        @Provides
        @Singleton
        fun provideBuyerCancellationFlagControlFeature(
            flagControl: FlagControl
        ): GetOrderRejectionFlagControlUseCase {
            return GetOrderRejectionFlagControlUseCase(
                flagControl,
                PSFeature.Cancellation
            )
        }

        @BuyerRejection
        @Provides
        @Singleton
        fun provideBuyerTrackerHelper(
            tracker: Tracker
        ): TrackingHelper {
            return TrackingHelper(
                BuyerRejectionTracking(),
                tracker
            )
        }
    }
}
