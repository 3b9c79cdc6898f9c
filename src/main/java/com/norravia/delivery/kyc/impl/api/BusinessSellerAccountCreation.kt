/*
 * Serializable chunk that carries only its state and is encoded under the name
 * "business-seller-account-creation" when written as a Chunk.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("business-seller-account-creation")
@Serializable
data class BusinessSellerAccountCreation(
    override val state: ChunkState,
) : Chunk()
