/*
 * Serializable request body that carries only the integer adId field.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class CreatePurchaseOrderRequest(
    val adId: Int
)
