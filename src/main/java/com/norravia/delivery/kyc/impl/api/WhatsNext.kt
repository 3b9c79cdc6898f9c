/*
 * Wraps a list of chunks, stored under the serialized field name data.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WhatsNext(
    @SerialName("data")
    val chunks: List<Chunk>,
)
