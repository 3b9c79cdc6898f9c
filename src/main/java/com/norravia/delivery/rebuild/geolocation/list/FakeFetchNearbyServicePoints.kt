/*
 * Implements FetchNearbyServicePoints by ignoring the params and always returning a successful
 * Result holding the fixed fakeServicePoints list.
 */
package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.fakeServicePoints
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint

internal object FakeFetchNearbyServicePoints : FetchNearbyServicePoints {
    override suspend fun invoke(params: FetchNearbyServicePointsParams): Result<List<ServicePoint>> =
        Result.success(fakeServicePoints)
}
