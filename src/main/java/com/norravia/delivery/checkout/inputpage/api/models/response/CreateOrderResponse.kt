/*
 * Holds only a required string id, decoded by kotlinx.serialization.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    val id: String,
)
