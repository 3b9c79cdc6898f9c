/*
 * Fetches a shop's ad listing from ShopsService, either by a ready URL or by user id with filters.
 * Each call is wrapped in a Result, so failures come back as values instead of being thrown.
 */
package com.norravia.listing.shops.domain

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.listing.responses.AdListResponse
import com.norravia.listing.shops.api.ShopsService
import javax.inject.Inject

class GetShopAdListUseCase
@Inject constructor(
    private val service: ShopsService,
    private val experimentHelper: ExperimentHelper
) {

    suspend operator fun invoke(url: String) = kotlin.runCatching {
        service.getShopAdList(url)
    }

    suspend operator fun invoke(
        shopUserId: String,
        query: String? = null,
        sortBy: String? = null,
        category: String? = null,
        limit: Int
    ): Result<AdListResponse> {
        // With the DECISION-433 flag on, ownerType is sent as null; otherwise it is sent as
        // business.
        val businessType =
            if (experimentHelper.isFeatureFlagEnabled("DECISION-433")) null
            else "business"
        return kotlin.runCatching {
            service.getShopAdList(
                userId = shopUserId,
                limit = limit,
                query = query,
                category = category,
                sortBy = sortBy,
                ownerType = businessType
            )
        }
    }
}
