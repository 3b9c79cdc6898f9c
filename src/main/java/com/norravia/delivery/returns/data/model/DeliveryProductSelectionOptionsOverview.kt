package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * Overview container for selection options
 */
@Serializable
data class DeliveryProductSelectionOptionsOverview(
    val title: String,
    val deliveryMethod: String,
    val logos: Logos,
    val pins: Pins? = null,
    val externalApps: Return.ExternalApps
)
