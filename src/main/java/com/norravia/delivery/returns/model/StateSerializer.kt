/*
 * Maps State to a plain string and back, writing the lowercase name and reading by uppercasing the
 * text, then matching a constant.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StateSerializer: KSerializer<State> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * "Completed" decodes to COMPLETED; unknown text makes valueOf throw.
     */
    override fun deserialize(decoder: Decoder): State = State.valueOf(decoder.decodeString().uppercase())

    override fun serialize(encoder: Encoder, value: State) = encoder.encodeString(value.name.lowercase())
}
