/*
 * Serializable order info response carrying an item and an id, both required since neither has a
 * default.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderInfoResponse(
    val item: Item,
    val id: String
)
