/*
 * Holds one total price entry and its component entries, all serializable.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceComposite(
    val total: PriceComponentCode,
    val components: List<PriceComponentCode>
)
