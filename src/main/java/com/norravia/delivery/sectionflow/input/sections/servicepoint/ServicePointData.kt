/*
 * Holds one service point's operator info, address, description and opening hours, which may be
 * null.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import com.norravia.delivery.sectionflow.domain.DeliveryOperatorInfo

public data class ServicePointData(
    val deliveryOperatorInfo: DeliveryOperatorInfo,
    val address: String,
    val description: String,
    val openHours: String?
)
