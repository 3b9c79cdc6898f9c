/*
 * Serializable pair of a whole-number amount and its currency string.
 */
package com.norravia.common.models.cost

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Int,
    val currency: String
)
