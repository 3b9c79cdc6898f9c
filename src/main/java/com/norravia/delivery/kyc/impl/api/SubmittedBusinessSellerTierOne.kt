/*
 * Carries a business seller's IBAN as a SubmittedChunk, serialized under the name
 * "business-seller-tier1".
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("business-seller-tier1")
internal data class SubmittedBusinessSellerTierOne(
    val iban: String
) : SubmittedChunk()
