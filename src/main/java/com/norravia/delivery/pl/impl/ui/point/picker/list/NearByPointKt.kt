/*
 * Converts service points into list rows and formats distances for display; toNearByPoint measures
 * from the focus address and builds the label, address and hours strings.
 */
@file:JvmName("NearByPointKt")

package com.norravia.delivery.pl.impl.ui.point.picker.list

import android.content.Context
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.buildWorkingHoursString
import com.norravia.delivery.pl.impl.domain.models.distanceTo
import com.norravia.delivery.pl.impl.ui.point.picker.FocusAddress
import java.text.DecimalFormat

private const val DISTANCE_KM = 1000

/**
 * Below 1000 metres the value is truncated to whole metres (850.7 gives "850 m"), otherwise it is
 * shown in kilometres with at most one decimal (1234 gives "1.2 km" in a dot-decimal locale).
 */
fun formatDistance(distance: Float) =
    if (distance < DISTANCE_KM) "${distance.toInt()} m" else "${DecimalFormat("###.#").format(distance / DISTANCE_KM)} km"

fun ServicePoint.toNearByPoint(context: Context, focusAddress: FocusAddress): NearByPoint =
    NearByPoint(
        id = id,
        label = DeliveryOperator.getOperatorLabelWithSuffix(
            operatorSpecific,
            if (isPocztaPolska) "" else " $idValue"
        ),
        address = address?.let { "${it.street},${it.postalCode} ${it.city}" }.orEmpty(),
        distance = this.distanceTo(focusAddress),
        openingHours = this.buildWorkingHoursString(context) ?: ""
    )
