/*
 * Wraps a list of mixed chunk types under the JSON key data.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SubmittedChunks(
    @SerialName("data")
    val chunks: List<SubmittedChunk>
)
