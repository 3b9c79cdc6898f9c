/*
 * Serializable price breakdown: one total entry plus a list of component entries.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceComposite(
    val total: PriceComponentCode,
    val components: List<PriceComponentCode>,
)
