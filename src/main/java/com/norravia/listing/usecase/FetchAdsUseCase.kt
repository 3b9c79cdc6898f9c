/*
 * Fetches a page of listing ads. A null or blank source URL defers to the subclass's first-page
 * fetch. Otherwise that URL is requested, the parsed result is validated, and its targeting is
 * forwarded before the result is wrapped.
 */
package com.norravia.listing.usecase

import com.norravia.common.network.consumeHeadersWithBody
import com.norravia.listing.AdListModel
import com.norravia.listing.AdTargeting
import com.norravia.listing.api.ListingApiService

abstract class FetchAdsUseCase(
    val listingApi: ListingApiService,
    private val adTargeting: AdTargeting? = null
) {

    var lastSeenId: Int = -1
    var sourceUrl: String = ""

    abstract suspend fun getFirstPageAds(): Result<SearchResultWithParameters>

    suspend fun execute(sourceUrl: String?): Result<SearchResultWithParameters> {
        return if (sourceUrl.isNullOrBlank()) {
            getFirstPageAds()
        } else {
            // Any exception from the request, the parsing or the validity check becomes a failed
            // Result instead of being thrown.
            runCatching {
                val response = listingApi.getAds(sourceUrl)
                val result = response.consumeHeadersWithBody()

                check(result.isValid())
                setAdTargeting(result)
                SearchResultWithParameters(result)
            }
        }
    }

    fun setAdTargeting(data: AdListModel) {
        // Targeting entries with null values are dropped, so the forwarded map holds no nulls.
        data.adverts?.config?.targeting?.let { targeting ->
            adTargeting?.setListingParameters(targeting.filterValues { it != null }.mapValues { it.value!! })
        }
    }
}
