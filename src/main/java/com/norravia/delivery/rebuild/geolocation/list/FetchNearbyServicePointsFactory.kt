/*
 * Functional interface that turns a Flow into the fetch function serving it.
 */
package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.publicApi.Flow

public fun interface FetchNearbyServicePointsFactory : (Flow) -> FetchNearbyServicePoints
