/*
 * Serializable price stored as whole cents in an Int, paired with a currency string.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPriceInCents(
    val cents: Int,
    val currency: String
)
