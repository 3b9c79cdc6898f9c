/*
 * Adapts the fulfillment API into a SearchCities whose calls return cities or the caught error as
 * a Result instead of throwing.
 */
@file:JvmName("SearchCitiesKt")

package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi

private const val FULFILMENT_SEARCH_CITY_LIMIT = 20

internal fun SearchCities(
    fulfillmentApi: FulfillmentApi,
): SearchCities {
    return SearchCities { query, language ->
        try {
            val response = fulfillmentApi.searchCities(query, language, FULFILMENT_SEARCH_CITY_LIMIT)
            // A null data field makes the non-null assertion throw, and the catch below returns
            // that as a failure.
            Result.success(response.data!!.addresses)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
