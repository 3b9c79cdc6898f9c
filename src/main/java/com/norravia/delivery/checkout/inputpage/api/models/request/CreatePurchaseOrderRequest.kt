/*
 * Serializable request body for createOrder, holding only the integer ad id.
 */
package com.norravia.delivery.checkout.inputpage.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class CreatePurchaseOrderRequest(
    val adId: Int,
)
