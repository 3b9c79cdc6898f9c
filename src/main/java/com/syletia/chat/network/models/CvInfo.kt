/*
 * Reads a CV record with an optional name from serialized input. CvInfoSerializer reuses the
 * CvInfoApiModel descriptor, decodes through that model's generated serializer, then copies name
 * into a CvInfo.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = CvInfo.CvInfoSerializer::class)
data class CvInfo(var name: String?) {

    /**
     * A missing name key decodes to null because this model gives name a null default.
     */
    @Serializable
    data class CvInfoApiModel(var name: String? = null)

    class CvInfoSerializer : KSerializer<CvInfo> {

        override val descriptor: SerialDescriptor = CvInfoApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): CvInfo {
            val value = decoder.decodeSerializableValue(CvInfoApiModel.serializer())
            return CvInfo(value.name)
        }

        override fun serialize(encoder: Encoder, value: CvInfo) {
            // Encoding a CvInfo always throws, so the type only supports decoding.
            throw UnsupportedOperationException()
        }
    }

}
