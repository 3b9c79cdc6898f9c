/*
 * Decodes the flag-control response into OptInFlagControl, with data.evaluation becoming isEnabled
 * and upgradeRequired passing through.
 */
package com.norravia.delivery.optin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OptInFlagControlSerializer : KSerializer<OptInFlagControl> {
    /**
     * Reusing the response descriptor keeps the format matched to the nested shape that is
     * decoded.
     */
    override val descriptor: SerialDescriptor = OptInFlagControl.OptInFlagControlResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): OptInFlagControl {
        val optInFlagControlResponse = OptInFlagControl.OptInFlagControlResponse.serializer().deserialize(
            decoder
        )

        // Data declares no defaults, so a missing field fails decoding instead of producing a
        // default.
        return OptInFlagControl(
            optInFlagControlResponse.data.evaluation,
            optInFlagControlResponse.data.upgradeRequired
        )
    }

    // Writes nothing; this type is only decoded.
    override fun serialize(encoder: Encoder, value: OptInFlagControl) {}
}
