/*
 * Carries a business seller's company name, tax id and email.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its JSON chunkType value is business-seller-tier0.
 */
@Serializable
@SerialName("business-seller-tier0")
internal data class SubmittedBusinessSellerTierZero(
    val companyName: String,
    val taxId: String,
    val email: String
) : SubmittedChunk()
