/*
 * Serializable request body wrapping one optional payout method that it shares with the response
 * models.
 */
package com.norravia.delivery.sellerconfirmation.api.models.request

import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethodSerializer
import kotlinx.serialization.Serializable

@Serializable data class PayoutValidationRequest(
    @Serializable(with = PayoutMethodSerializer::class)
    val payoutOption: PayoutMethod?
)
