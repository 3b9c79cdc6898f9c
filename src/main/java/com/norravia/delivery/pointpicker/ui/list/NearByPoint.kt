/*
 * Display model for one nearby pickup point, with its distance in metres.
 */
package com.norravia.delivery.pointpicker.ui.list

import java.text.DecimalFormat

data class NearByPoint(
    val id: String,
    val label: String,
    val address: String,
    val distance: Float,
    val openingHours: String,
) {
    val formattedDistance: String
        get() {
            if (distance < 1_000) {
                // toInt truncates rather than rounds, so a distance of 999.9 shows as "999 m".
                return "${distance.toInt()} m"
            } else {
                // One optional decimal place, using the default locale's separator: 1534 gives
                // "1.5 km" and 2000 gives "2 km".
                val format = DecimalFormat("###.#")
                return format.format(distance / 1_000) + " km"
            }
        }
}
