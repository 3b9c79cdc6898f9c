/*
 * Polymorphic base whose JSON names each concrete subtype in a chunkType field.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("chunkType")
internal sealed class SubmittedChunk
