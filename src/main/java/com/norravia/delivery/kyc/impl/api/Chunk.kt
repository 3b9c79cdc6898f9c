/*
 * Sealed serializable base: each subclass supplies its state, and kotlinx serialization tells the
 * subclasses apart on encode and decode.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
sealed class Chunk {
    abstract val state: ChunkState
}
