/*
 * Serializable model of one delivery option: its product overview, its product identifier and an
 * optional cost.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class OptionsItem(
    val deliveryProductOverview: DeliveryProductOverview,
    val cost: CostResponse? = null,
    val deliveryProductId: String,
) {
}
