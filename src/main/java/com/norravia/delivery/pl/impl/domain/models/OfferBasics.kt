/*
 * Holds an offer's ordering strategy, which kotlinx serialization reads and writes.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferBasics(
    val orderingStrategy: OrderingStrategy,
) {
    enum class OrderingStrategy {
        SINGLE,
        SEQUENTIAL,
    }
}
