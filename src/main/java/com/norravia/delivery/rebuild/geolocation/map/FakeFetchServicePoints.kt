/*
 * Supplies a fetcher that ignores its parameters and always succeeds with the shared
 * fakeServicePoints list, with no network call or delay.
 */
package com.norravia.delivery.rebuild.geolocation.map

import com.norravia.delivery.rebuild.fakeServicePoints
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint

internal object FakeFetchServicePoints : FetchServicePoints {
    override suspend fun invoke(
        fetchServicePointsParams: FetchServicePointsParams
    ): Result<List<ServicePoint>> = Result.success(fakeServicePoints)
}
