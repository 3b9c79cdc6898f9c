/*
 * Serializable pair tying a price code string to its Price value.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceComponentCode(
    val code: String,
    val value: Price,
)
