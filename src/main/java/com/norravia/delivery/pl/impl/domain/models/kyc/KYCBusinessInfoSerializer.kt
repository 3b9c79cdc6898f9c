/*
 * Converts KYCBusinessInfo to and from an enveloped form by delegating to the generated Resource
 * serializer. In serialized form the fields sit under data, while callers work with the flat
 * class. Each direction copies the four fields one to one.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import com.norravia.delivery.pl.impl.domain.models.kyc.KYCBusinessInfo.Data
import com.norravia.delivery.pl.impl.domain.models.kyc.KYCBusinessInfo.Resource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object KYCBusinessInfoSerializer : KSerializer<KYCBusinessInfo> {

    /**
     * Reusing Resource's descriptor keeps the declared shape consistent with what serialize and
     * deserialize emit.
     */
    override val descriptor: SerialDescriptor = Resource.serializer().descriptor

    override fun deserialize(decoder: Decoder): KYCBusinessInfo {
        Resource.serializer().deserialize(decoder).run {
            return KYCBusinessInfo(
                data.type,
                data.psp,
                data.companyName,
                data.taxId
            )
        }
    }

    override fun serialize(encoder: Encoder, value: KYCBusinessInfo) {
        // Data takes its arguments by position, so this order must match its constructor.
        Resource.serializer().serialize(
            encoder,
            Resource(
                data = Data(
                    value.type,
                    value.psp,
                    value.companyName,
                    value.taxId
                )
            )
        )
    }
}
