/*
 * Turns a flow into a service point fetcher that routes each call to the repository whose type
 * matches that flow.
 */
package com.norravia.delivery.rebuild.geolocation.map

import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository

interface FetchServicePoints : suspend (FetchServicePointsParams) -> Result<List<ServicePoint>>

fun FetchServicePointsFactoryImpl(
    fetchServicePointsRepositorySet: Set<ServicePointsRepository>
): FetchServicePointsFactory = object : FetchServicePointsFactory {
    override fun invoke(flow: Flow): FetchServicePoints = object : FetchServicePoints {
        // The repository is looked up on every call, not when the fetcher is made, so a missing or
        // duplicated repository only fails here: single throws if none or more than one matches.
        override suspend fun invoke(params: FetchServicePointsParams): Result<List<ServicePoint>> {
            // Exactly one repository is expected to serve each flow.
            val servicePointsRepository = fetchServicePointsRepositorySet.single { it.type == flow }
            return servicePointsRepository.fetchServicePoints(params)
        }
    }
}
