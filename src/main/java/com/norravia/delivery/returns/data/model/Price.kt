/*
 * Pairs an integer amount with a currency string; both fields are required for
 * kotlinx.serialization decoding.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Int,
    val currency: String,
)
