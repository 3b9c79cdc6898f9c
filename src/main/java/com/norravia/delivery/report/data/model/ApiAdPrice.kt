/*
 * Serializable price held as an integer cents field paired with a currency string.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAdPrice(
    val cents: Int,
    val currency: String,
)
