/*
 * Serializable wrapper holding an order's price as whole cents.
 */
package com.norravia.loyaltyhub.model.optin

import kotlinx.serialization.Serializable

@Serializable
data class PriceOfOrderInCents(
    val priceOfOrderInCents: Int
)
