/*
 * Read state through the StateFlow, and report user actions and setup through the three functions.
 */
package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.publicApi.Address
import kotlinx.coroutines.flow.StateFlow

interface ListViewModel {
    val state: StateFlow<ListState>
    fun selectAddress(address: Address)
    fun selectNearbyPoint(nearbyPoint: NearbyPoint)
    fun init()
}
