/*
 * Exposes the map screen state as a stream and takes the user actions that change it.
 */
package com.norravia.delivery.rebuild.geolocation.map

import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.ServicePoint

import kotlinx.coroutines.flow.StateFlow

interface MapViewModel {
    fun init()

    fun retry()

    fun selectAddress(address: Address)

    fun selectServicePoint(servicePoint: ServicePoint)

    fun clearSelection()
    val state: StateFlow<MapState>
}
