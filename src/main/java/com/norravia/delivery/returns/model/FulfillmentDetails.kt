/*
 * Serializable record with a required type and an optional id that defaults to null when absent.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class FulfillmentDetails(
    val id: String? = null,
    val type: String,
)
