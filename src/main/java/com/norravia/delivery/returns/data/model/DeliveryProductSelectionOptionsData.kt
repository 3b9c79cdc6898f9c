/*
 * Pairs a delivery product ID with its serializable selection options overview.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class DeliveryProductSelectionOptionsData(
    val deliveryProductId: String,
    val deliveryProductOverview: DeliveryProductSelectionOptionsOverview
)
