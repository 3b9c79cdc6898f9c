/*
 * Maps a Flow to the FetchServicePointDetails instance that serves it.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import com.norravia.delivery.rebuild.publicApi.Flow

public interface FetchServicePointDetailsFactory : (Flow) -> FetchServicePointDetails
