/*
 * Models a submitted banking address as a serializable SubmittedChunk whose nested Address
 * requires every field as a non-null string.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, kotlinx serialization writes "banking-address" as this subtype's
 * type tag.
 */
@Serializable
@SerialName("banking-address")
internal data class SubmittedBankingAddress(
    val address: Address
) : SubmittedChunk() {
    @Serializable
    data class Address(
        val street: String,
        val houseNumber: String,
        val zipCode: String,
        val city: String,
        val apartmentNumber: String,
    )
}
