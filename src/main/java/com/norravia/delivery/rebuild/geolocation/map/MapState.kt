/*
 * Holds the map screen's state as an immutable value, where each transition returns a changed copy
 * for the view model to publish.
 */
package com.norravia.delivery.rebuild.geolocation.map

import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.ServicePoint

data class MapState(
    val isLoading: Boolean = false,
    val isFailure: Boolean = false,
    val locationBounds: LocationBounds = LocationBounds.zero,
    val focusAddress: Address? = null,
    val servicePoints: List<ServicePoint>? = null,
    val selectedServicePoint: ServicePoint? = null
) {
    // Selecting the already selected point toggles the selection off.
    fun selectPoint(servicePoint: ServicePoint) = copy(
        selectedServicePoint = when (servicePoint) {
            // This branch matches by equality, so an equal but separate point object also clears
            // the selection.
            selectedServicePoint -> null
            else -> servicePoint
        }
    )

    fun selectAddress(address: Address) = copy(focusAddress = address)

    fun servicePoints(servicePoints: List<ServicePoint>) = copy(
        isLoading = false, isFailure = false, servicePoints = servicePoints
    )

    fun clearSelection() = copy(selectedServicePoint = null)

    /**
     * Loading and failure keep the last service points, so earlier results stay in the state
     * through a retry.
     */
    fun loading() = copy(isLoading = true, isFailure = false)

    fun failure() = copy(isLoading = false, isFailure = true)

    companion object {
        // Starts with no service points, no focus address and both flags off, keeping only the
        // given bounds and selection.
        fun Initial(
            locationBounds: LocationBounds = LocationBounds.zero,
            selectedServicePoint: ServicePoint? = null,
        ) = MapState(
            locationBounds = locationBounds,
            selectedServicePoint = selectedServicePoint
        )
    }
}
