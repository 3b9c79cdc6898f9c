/*
 * Builds a factory that, given a Flow, returns a fetcher delegating to the repository whose type
 * equals that Flow.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository

public fun FetchServicePointDetailsFactoryImpl(
    fetchServicePointsRepositorySet: Set<ServicePointsRepository>
): FetchServicePointDetailsFactory {
    return  object : FetchServicePointDetailsFactory{
        override fun invoke(type: Flow): FetchServicePointDetails {
            return object : FetchServicePointDetails {
                override suspend fun invoke(servicePointId: String, fulfillmentId: String?): Result<ServicePoint> {
                    // The repository is picked on each call, not when the fetcher is built; single
                    // throws, outside the Result, if zero or several repositories share this type.
                    return fetchServicePointsRepositorySet.single { it.type == type }.fetchPointOfServiceDetails(servicePointId, fulfillmentId)
                }
            }
        }
    }
}
