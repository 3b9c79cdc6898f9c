/*
 * Decodes FlagControlData from the FlagControlResponse wire shape, whose nested data object
 * carries evaluation and upgradeRequired; these are copied into isEnabled and upgradeRequired.
 */
package com.norravia.delivery.flagcontrol

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object FlagControlSerializer : KSerializer<FlagControlData> {
    /**
     * Reusing the response descriptor makes decoders expect the wrapped form instead of the flat
     * data class.
     */
    override val descriptor: SerialDescriptor = FlagControlResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FlagControlData) {
        // ignore, as no serializable
    }

    override fun deserialize(decoder: Decoder): FlagControlData {
        val response = FlagControlResponse.serializer().deserialize(decoder)

        return FlagControlData(
            response.data.evaluation,
            response.data.upgradeRequired
        )
    }

}
