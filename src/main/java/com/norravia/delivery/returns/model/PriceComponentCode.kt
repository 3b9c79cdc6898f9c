/*
 * A serializable pair of a string code and the Price it names.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * The code is free text, matched against PriceCode codes elsewhere.
 */
@Serializable
data class PriceComponentCode(
    val code: String,
    val value: Price
)
