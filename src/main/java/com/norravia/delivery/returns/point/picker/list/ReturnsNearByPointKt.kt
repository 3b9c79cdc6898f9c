/*
 * Converts service points into list rows and formats their distances for display.
 */
@file:JvmName("ReturnsNearByPointKt")

package com.norravia.delivery.returns.point.picker.list

import android.content.Context
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.buildWorkingHoursString
import com.norravia.delivery.returns.model.distanceTo
import com.norravia.delivery.returns.point.picker.FocusAddress
import java.text.DecimalFormat

private const val DISTANCE_KM = 1000

/**
 * Distances under 1000 are truncated to whole metres, so 742.9 gives "742 m". Larger distances are
 * shown in kilometres with at most one decimal, so 1500 gives "1.5 km" and 2000 gives "2 km".
 */
fun formatDistance(distance: Float): String {
    return if (distance < DISTANCE_KM) {
        "${distance.toInt()} m"
    } else {
        "${DecimalFormat("###.#").format(distance / DISTANCE_KM)} km"
    }
}

fun ServicePointDetailed.toNearByPoint(context: Context, focusAddress: FocusAddress) =
    ReturnsNearByPoint(
        id = id,
        address = with(attributes.address) { "$street,$postalCode $city" },
        distance = distanceTo(focusAddress),
        openingHours = (buildWorkingHoursString(context) ?: ""),
    )
