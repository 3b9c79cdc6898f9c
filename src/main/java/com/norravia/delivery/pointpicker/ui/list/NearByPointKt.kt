/*
 * Builds a NearByPoint from a service point by resolving the operator label, joining the address,
 * measuring the distance to the focus address and formatting the opening hours. Any piece that is
 * missing becomes an empty string.
 */
package com.norravia.delivery.pointpicker.ui.list

import com.norravia.delivery.pointpicker.domain.models.FocusAddress
import com.norravia.delivery.pointpicker.domain.models.distanceTo
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.findOperator

fun ServicePointUnified.toNearByPoint(
    operators: List<DeliveryOperatorUnified>,
    focusAddress: FocusAddress,
    openHoursAsStringUsecase: GetOpenHoursAsStringUsecase,
): NearByPoint {
    // This is null when no listed operator matches, and the label is then left empty.
    val operator = operators.findOperator(this.operator)

    return NearByPoint(
        id,
        operator?.getOperatorLabelWithSuffix(" $idValue") ?: "",
        address?.let { it.street + "," + it.postalCode + " " + it.city } ?: "",
        distanceTo(focusAddress),
        openHoursAsStringUsecase(OpenHourUsecaseInput(
            open24by7,
            openingHours
        )) ?: ""
    )
}

private const val DISTANCE_KM = 1_000
