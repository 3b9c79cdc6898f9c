/*
 * Holds one delivery operator's product id, name, info text, cost and icon URL.
 */
package com.norravia.delivery.sectionflow.data

data class DeliveryOperator(
    val deliveryProductId: String,
    val name: String,
    val info: String,
    val cost: CostDetails,
    val iconUrl: String,
)
