/*
 * Holds a private seller's first name, last name and consent text as one serializable Chunk, along
 * with its chunk state.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name identifies the subtype wherever Chunk values are encoded polymorphically.
 */
@Serializable
@SerialName("private-seller-account-creation")
data class PrivateSellerAccountCreation(
    override val state: ChunkState,
    val firstName: String,
    val lastName: String,
    val consent: String
) : Chunk()
