/*
 * Request body that submitWeightDelivery sends, pairing the approved product strings with a
 * Weight.
 */
package com.norravia.delivery.optin.api

import com.norravia.delivery.optin.models.Weight
import kotlinx.serialization.Serializable

@Serializable
internal data class ApprovedProducts(
    val approvedProducts: List<String>,
    val weight: Weight
)
