/*
 * Immutable state for choosing an address and its nearby service points, where each change is made
 * through copy.
 */
package com.norravia.delivery.rebuild.geolocation.list

import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.ServicePoint

data class ListState(
    val selectedAddress: Address? = null,
    val nearbyPoints: List<NearbyPoint>? = null,
    val servicePoints: List<ServicePoint>? = null,
    val selectedServicePoint: ServicePoint? = null,
    val error: NearbyPointsError? = null
) {
    /**
     * Computed at construction, so every copy recomputes it: Loading(address) makes it true,
     * nearbyPoints(...) sets a list and makes it false, and Initial() gives false.
     */
    val loading = selectedAddress != null && nearbyPoints == null

    companion object {
        fun Initial() = ListState()
        fun Loading(address: Address) = ListState(selectedAddress = address)
    }

    /**
     * Keeps both the raw list and its mapped form and clears any error, while selectedAddress and
     * selectedServicePoint carry over unchanged.
     */
    fun nearbyPoints(servicePoints: List<ServicePoint>, toNearbyPoints: (List<ServicePoint>) -> List<NearbyPoint>) = copy(
        nearbyPoints = toNearbyPoints(servicePoints),
        servicePoints = servicePoints,
        error = null,
    )
}
