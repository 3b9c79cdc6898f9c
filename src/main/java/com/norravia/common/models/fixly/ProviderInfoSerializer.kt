package com.norravia.common.models.fixly

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the provider info response and flattens it; a missing counters object gives zero new
 * requests.
 */
class ProviderInfoSerializer : KSerializer<ProviderInfo> {
    override val descriptor: SerialDescriptor = ProviderInfoResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): ProviderInfo =
        ProviderInfoResponse.serializer().deserialize(decoder).let {
            ProviderInfo(isRegistered = it.isRegistered, newRequests = it.counters?.newRequests ?: 0)
        }

    // Nothing is encoded.
    override fun serialize(encoder: Encoder, value: ProviderInfo) = Unit
}
