/*
 * Bundles a private seller's IBAN and date of birth, both kept as plain strings, into one
 * submitted chunk.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("private-seller-tier1")
internal data class SubmittedPrivateSellerTierOne(
    val iban: String,
    val dateOfBirth: String,
) : SubmittedChunk()
