package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

/**
 * How a delivery product is shown among the options: its title and its logos.
 */
@Serializable
data class DeliveryProductOverview(
    val title: String,
    val logos: Logos,
)
