/*
 * Filters the given ads with an eligibility checker built from the filters, hands the remaining
 * ads to a pager, and reads opt-in data to describe the delivery choices. Everything runs inside
 * runCatching, so an exception from any step, including get() on an empty Optional, is returned as
 * a failed Result.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingData

import com.norravia.delivery.optin.bulk.BulkDeliveryOptInProvider
import com.norravia.delivery.optin.bulk.model.OptInData
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.manage.domain.DeliveryOptions
import com.norravia.myads.impl.bulk.actions.manage.domain.EligibilityChecker
import com.norravia.myads.impl.bulk.actions.manage.domain.map
import com.norravia.myads.impl.bulk.delivery.data.model.BulkDeliveryAd
import com.norravia.myads.impl.list.paging.PagerProvider
import com.norravia.myads.impl.utils.WeightFormatter

import java.util.Optional

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
internal class BulkAdsUseCase @Inject constructor(
    private val pagerProvider: PagerProvider,
    private val optInProvider: Optional<BulkDeliveryOptInProvider>
) {

    suspend fun execute(
        bulkDeliveryAds: List<BulkDeliveryAd>,
        filters: Filters
    ): Result<AdsManagementData> = runCatching {
        val eligibilityChecker = EligibilityChecker(filters)

        // Keeps, in their original order, only the ads for which the checker's infix check returns
        // true; an empty input or no matches gives an empty list.
        val filtered = bulkDeliveryAds.filter {
            eligibilityChecker check it
        }

        // The pager receives only the filtered ads, never the full input.
        val deliveryAdsRemoteMediater = pagerProvider
            .provideBulkDeliveryPager(filtered)
        val optInData = optInProvider.get().getOptInData()

        // Bands become a list of mapped options, while Weight keeps the raw range and also formats
        // its first and last values for display.
        val deliveryOptions = when (val data = optInData.optInType) {
            is OptInData.OptInType.Bands -> DeliveryOptions.Bands(
                options = data.bands.map { band -> band.map() }
            )

            is OptInData.OptInType.Weight -> DeliveryOptions.Weight(
                range = data.weightRange,
                rangeStart = WeightFormatter.asString(data.weightRange.first),
                rangeEnd = WeightFormatter.asString(data.weightRange.last),
                providers = data.shippingProviderIds
            )
        }

        AdsManagementData(deliveryAdsRemoteMediater, deliveryOptions)
    }

    data class AdsManagementData(
        val adsFlow: Flow<PagingData<BulkDeliveryAd>>,
        val deliveryOptions: DeliveryOptions
    )
}
