/*
 * Closed set of states that the service point details screen moves through. Only the details state
 * carries the operator id and the opening-hours text, while the confirmed state keeps just the
 * chosen point.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import com.norravia.delivery.rebuild.publicApi.ServicePoint

sealed interface ServicePointDetailsState {

    data object Initial : ServicePointDetailsState

    data class Details(
        val servicePoint: ServicePoint,
        val deliveryOperatorId: String,
        val openHours: String
    ) : ServicePointDetailsState

    data object Loading : ServicePointDetailsState

    data object Failure : ServicePointDetailsState

    data class Confirmed(
        val servicePoint: ServicePoint
    ) : ServicePointDetailsState

}
