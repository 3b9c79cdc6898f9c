/*
 * Provides city search as a callable suspend function backed by FulfillmentApi, wrapping the
 * request in a Result.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.response.City

internal interface SearchCities : suspend (String, String) -> Result<List<City>>

internal fun SearchCities(
    fulfillmentApi: FulfillmentApi
): SearchCities = object : SearchCities {
    /**
     * runCatching turns any exception, including !! failing on a null data field, into a failed
     * Result.
     */
    override suspend fun invoke(query: String, deliveryMethod: String): Result<List<City>> =
        runCatching {
            fulfillmentApi.searchCities(
                query,
                deliveryMethod,
                20,
            ).data!!.addresses
        }
}
