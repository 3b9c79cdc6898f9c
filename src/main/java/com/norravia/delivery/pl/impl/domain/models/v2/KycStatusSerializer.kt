/*
 * Decodes a KycStatus from a wrapped resource by reading a KycStatusResource and lifting both
 * statuses out of its data object; encoding writes nothing.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object KycStatusSerializer : KSerializer<KycStatus> {

    /**
     * The descriptor comes from the wrapper, so formats see the nested data shape rather than
     * KycStatus's flat fields.
     */
    override val descriptor: SerialDescriptor =
        KycStatus.KycStatusResource.serializer().descriptor

    override fun serialize(encoder: Encoder, value: KycStatus) {
        // serialization is a no-op; only deserialization is supported
    }

    override fun deserialize(decoder: Decoder): KycStatus = KycStatus.KycStatusResource.serializer().deserialize(
        decoder
    ).let {
        KycStatus(
            it.data.accountStatus,
            it.data.verificationStatus
        )
    }
}
