/*
 * Names a suspend function from fetch parameters to a Result of service points, so failures return
 * as values.
 */
package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint

public interface FetchNearbyServicePoints : suspend (FetchNearbyServicePointsParams) ->
		Result<List<ServicePoint>>
