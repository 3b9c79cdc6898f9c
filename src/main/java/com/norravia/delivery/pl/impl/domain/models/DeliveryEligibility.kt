/*
 * Serializable eligibility data: a category whitelist plus a minimum and maximum price.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryEligibility(
    val categoryWhitelist: List<String>,
    val maxPrice: Price,
    val minPrice: Price,
) {
    /**
     * Amounts are integer cents.
     */
    @Serializable
    data class Price(val cents: Int)
}
