/*
 * Suspending lookup of one service point by id and optional fulfillment id, returning a Result.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import com.norravia.delivery.rebuild.publicApi.ServicePoint

public interface FetchServicePointDetails {
    public suspend operator fun invoke(servicePointId: String, fulfillmentId: String?): Result<ServicePoint>
}
