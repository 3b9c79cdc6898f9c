/*
 * Pairs a whole-number amount with a currency string, serializable through kotlinx serialization.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Int,
    val currency: String
)
