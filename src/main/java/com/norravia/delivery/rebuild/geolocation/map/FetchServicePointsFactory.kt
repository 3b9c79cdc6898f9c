/*
 * Declares the function type that builds a service point fetcher for a given flow.
 */
package com.norravia.delivery.rebuild.geolocation.map

import com.norravia.delivery.rebuild.publicApi.Flow

interface FetchServicePointsFactory : (Flow) -> FetchServicePoints
