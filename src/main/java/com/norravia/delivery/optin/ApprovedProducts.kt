/*
 * Request body for the weight opt-in call, pairing approved product entries with a Weight.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.models.Weight
import kotlinx.serialization.Serializable

@Serializable
data class ApprovedProducts(
    val approvedProducts: List<String>,
    val weight: Weight
)
