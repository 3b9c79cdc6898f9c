/*
 * Holds the payout choice read from the JSON key "payoutOption", decoded through
 * PayoutMethodSerializer; when the key is absent, the method stays null.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethodSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutData(
    @SerialName("payoutOption")
    @Serializable(with = PayoutMethodSerializer::class)
    val payoutMethod: PayoutMethod? = null
)
