package com.norravia.delivery.rebuild.geolocation.list

import java.text.DecimalFormat

/**
 * One row of the nearby list, already formatted for display: the operator label, the address, the
 * distance from the searched address and the opening hours.
 */
data class NearbyPoint(
    val deliveryOperatorLabel: String,
    val address: String,
    val formattedDistance: String,
    val openHours: String,
)

/**
 * Why the nearby list could not be loaded: the failure of the fetch.
 */
typealias NearbyPointsError = Throwable

/**
 * Metres below 1000 ("999 m"), else kilometres with at most one decimal ("1.2 km").
 */
internal fun formatDistance(meters: Float): String =
    if (meters < 1_000) "${meters.toInt()} m" else DecimalFormat("###.#").format(meters / 1_000) + " km"
