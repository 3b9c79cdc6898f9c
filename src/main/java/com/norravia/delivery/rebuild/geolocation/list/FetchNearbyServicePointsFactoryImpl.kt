/*
 * Builds the factory that maps a Flow to a fetch function backed by one of the injected
 * repositories. The factory call only captures the flow. The repository is looked up in the set
 * each time the returned function is invoked, and the parameters are then passed to that
 * repository unchanged.
 */
@file:JvmName("FetchNearbyServicePointsKt")

package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository

public fun FetchNearbyServicePointsFactoryImpl(
	fetchServicePointsRepositorySet: Set<ServicePointsRepository>
): FetchNearbyServicePointsFactory {
	// type is the requested Flow, captured by the anonymous object and read only when invoke runs.
	return FetchNearbyServicePointsFactory { type ->
		object : FetchNearbyServicePoints {
			override suspend fun invoke(
				params: FetchNearbyServicePointsParams
			): Result<List<ServicePoint>> {
				// exactly one repository must serve the requested flow
				val repository = fetchServicePointsRepositorySet.single { it.type == type }
				// The repository's Result, success or failure, is returned as it is.
				return repository.fetchNearbyServicePoints(params)
			}
		}
	}
}
