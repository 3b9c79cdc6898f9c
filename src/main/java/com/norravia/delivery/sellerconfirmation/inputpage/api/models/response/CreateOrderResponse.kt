/*
 * Serializable response model holding just one required string id field.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    val id: String
)
