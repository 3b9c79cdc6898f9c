/*
 * Serializable request body holding only the Int ad id; internal, so only visible within its
 * module.
 */
package com.norravia.delivery.sellerconfirmation.api.models.request

import kotlinx.serialization.Serializable

@Serializable internal data class CreatePurchaseOrderRequest(
    val adId: Int
)
