/*
 * Response model decoding one String id field via kotlinx.serialization.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateOrderResponse(
    val id: String
)
