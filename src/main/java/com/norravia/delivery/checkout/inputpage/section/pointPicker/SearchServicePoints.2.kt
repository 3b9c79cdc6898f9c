/*
 * Adapts FulfillmentApi to SearchServicePoints: it asks for at most ten points per query and
 * location and wraps the outcome in a Result.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi

fun SearchServicePoints(fulfillmentApi: FulfillmentApi): SearchServicePoints {
    return SearchServicePoints { query, location ->
        runCatching {
            val response = fulfillmentApi.searchServicePoints(
                query = query,
                location = location,
                limit = 10
            )
            // If data is null, this throws, so runCatching returns a failure instead of the list.
            response.data!!.servicePoints
        }
    }
}
