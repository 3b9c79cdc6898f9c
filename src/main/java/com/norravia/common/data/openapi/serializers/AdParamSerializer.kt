/*
 * Maps AdParam to and from JSON through the generated AdParamData serializer. Decoding reads an
 * AdParamData and copies its fields into an AdParam, turning the value object into a HashMap.
 * Encoding goes the other way.
 */
package com.norravia.common.data.openapi.serializers

import com.norravia.common.data.openapi.parameters.AdParam
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom `AdParam` serializer and deserializer.
 */
internal object AdParamSerializer : KSerializer<AdParam> {

    override val descriptor: SerialDescriptor = AdParamData.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdParam {

        val data = AdParamData.serializer().deserialize(decoder)
        // AdParam's constructor takes name before type, the reverse of AdParamData's field order.
        return AdParam(
            data.key,
            data.name,
            data.type,
            data.value.toHashMap()
        )
    }

    override fun serialize(encoder: Encoder, value: AdParam) {

        AdParamData.serializer().serialize(
            encoder = encoder,
            value = AdParamData(
                key = value.key,
                type = value.type,
                name = value.name,
                value = value.value.toJsonObject()
            )
        )
    }
}
