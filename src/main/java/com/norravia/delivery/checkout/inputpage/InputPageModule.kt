/*
 * Wires the checkout input page's dependencies into the app-wide Hilt component. The invoicing and
 * donation interfaces are bound to FakeInvoicingApi and FakeDonationApi. The generic tracking use
 * cases are bound to their checkout implementations, so the TrackingHelper built below receives
 * the checkout variants. The fulfillment and order APIs come from the Retrofit instance qualified
 * as UNIFIED_DELIVERY_RETROFIT. The fulfillment API then feeds GetFulfillmentSectionsUsecase along
 * with a CostResponseMapper built from PriceFormatter.
 */
package com.norravia.delivery.checkout.inputpage

import com.norravia.common.util.Tracker
import com.norravia.delivery.checkout.PriceFormatter
import com.norravia.delivery.checkout.inputpage.api.DonationApi
import com.norravia.delivery.checkout.inputpage.api.FakeDonationApi
import com.norravia.delivery.checkout.inputpage.api.FakeInvoicingApi
import com.norravia.delivery.checkout.inputpage.api.InvoicingApi
import com.norravia.delivery.checkout.inputpage.api.OrderApi
import com.norravia.delivery.checkout.tracking.GetCheckoutTrackingEventUsecase
import com.norravia.delivery.checkout.tracking.GetCheckoutTrackingParameterUsecase
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.data.CostResponseMapper
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase
import com.norravia.delivery.sectionflow.tracking.GetTrackingEventUsecase
import com.norravia.delivery.sectionflow.tracking.GetTrackingParameterUsecase
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface InputPageModule {

    @Binds
    fun bindInvoicingApi(fake: FakeInvoicingApi): InvoicingApi

    @Binds
    fun bindDonationApi(fake: FakeDonationApi): DonationApi

    @Binds
    fun bindTrackingEventsUsecase(usecase: GetCheckoutTrackingEventUsecase): GetTrackingEventUsecase

    @Binds
    fun bindTrackingParameterUsecase(usecase: GetCheckoutTrackingParameterUsecase): GetTrackingParameterUsecase

    companion object {
        /**
         * Unscoped, so retrofit.create runs again for every injection point; the named qualifier
         * must match a Retrofit binding with exactly that name.
         */
        @Provides
        fun providesFulfillmentApi(@Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit): FulfillmentApi {
            return retrofit.create(FulfillmentApi::class.java)
        }

        @Provides
        fun providesOrderApi(@Named("UNIFIED_DELIVERY_RETROFIT") retrofit: Retrofit): OrderApi {
            return retrofit.create(OrderApi::class.java)
        }

        @Provides
        fun providesCostResponseMapper(priceFormatter: PriceFormatter): CostResponseMapper {
            return CostResponseMapper(priceFormatter)
        }

        @Provides
        fun providesGetFulfillmentSectionsUsecase(
            fulfillmentApi: FulfillmentApi,
            costResponseMapper: CostResponseMapper
        ): GetFulfillmentSectionsUsecase {
            return GetFulfillmentSectionsUsecase(fulfillmentApi, costResponseMapper)
        }

        /**
         * Only this provider is scoped, so one TrackingHelper is shared by every consumer for the
         * life of the singleton component.
         */
        @Singleton
        @Provides
        fun providesTrackingHelper(
            getTrackingEventUsecase: GetTrackingEventUsecase,
            getTrackingParameterUsecase: GetTrackingParameterUsecase,
            tracker: Tracker
        ): TrackingHelper {
            return TrackingHelper(getTrackingEventUsecase, getTrackingParameterUsecase, tracker)
        }
    }
}
