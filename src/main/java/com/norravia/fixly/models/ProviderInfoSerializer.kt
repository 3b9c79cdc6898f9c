/*
 * Decodes ProviderInfo by reading the ProviderInfoResponse shape, then converting it with toModel;
 * serialize writes nothing.
 */
package com.norravia.fixly.models

import com.norravia.fixly.network.data.ProviderInfoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProviderInfoSerializer : KSerializer<ProviderInfo> {
    override val descriptor: SerialDescriptor = ProviderInfoResponse.serializer().descriptor

    /**
     * isRegistered has no default, so a payload without it fails, while missing or null counters
     * both end as newRequests 0.
     */
    override fun deserialize(decoder: Decoder): ProviderInfo =
        ProviderInfoResponse.serializer().deserialize(decoder).toModel()

    // Nothing is encoded.
    override fun serialize(encoder: Encoder, value: ProviderInfo) = Unit
}
