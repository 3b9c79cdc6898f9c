/*
 * Carries a private seller's first name, last name and email as one submitted chunk of data.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic encoding of SubmittedChunk, this serial name marks the subtype.
 */
@Serializable
@SerialName("private-seller-tier0")
internal data class SubmittedPrivateSellerTierZero(
    val firstName: String,
    val lastName: String,
    val email: String,
) : SubmittedChunk()
