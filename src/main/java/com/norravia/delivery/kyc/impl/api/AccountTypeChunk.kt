/*
 * A Chunk subtype tagged with the serial name account-type that carries only its overridden state.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("account-type")
internal data class AccountTypeChunk(
    override val state: ChunkState,
) : Chunk()
