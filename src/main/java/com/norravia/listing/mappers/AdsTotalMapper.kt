/*
 * Maps the API's ad count answer to AdsTotal, carrying over the observed search id and any
 * no-result suggestions.
 */
package com.norravia.listing.mappers

import com.norravia.listing.AdsTotal
import com.norravia.listing.responses.AdsTotalResponse

/** A count answer without data reads as no ads. */
fun AdsTotalResponse.mapToModel(): AdsTotal = AdsTotal(
    totalCount = data?.totalCount ?: 0,
    observedSearchId = data?.observedSearchId,
    noResult = data?.noResultSuggestions?.let { noResult ->
        AdsTotal.NoResult(
            categorySuggestions = noResult.categorySuggestions?.map {
                // Arguments are passed by position: category id, name, then count.
                AdsTotal.CategorySuggestion(it.categoryId, it.name, it.totalCount)
            },
            distanceSuggestion = noResult.distanceSuggestion?.let {
                // The distance and its count are passed by position.
                AdsTotal.NoResultDistance(it.distance, it.totalCount)
            }
        )
    }
)
