/*
 * Serializable response holding an Item and an id; both keys are required when decoding.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderDraftResponse(
    val item: Item,
    val id: String
)
