/*
 * Builds SearchServicePoints over FulfillmentApi by passing the query, the courier and 10, and
 * returns the response's service points. Any exception, including a null data field, becomes a
 * failed Result through runCatching.
 */
@file:JvmName("SearchServicePointsKt")

package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint

internal fun SearchServicePoints(fulfillmentApi: FulfillmentApi): SearchServicePoints =
    object : SearchServicePoints {
        override suspend fun invoke(query: String, courier: String): Result<List<ServicePoint>> =
            runCatching {
                fulfillmentApi.searchServicePoints(
                    query,
                    courier,
                    10
                ).data!!.servicePoints
            }
    }
