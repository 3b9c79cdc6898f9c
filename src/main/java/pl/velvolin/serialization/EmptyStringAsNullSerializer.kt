/*
 * Reads an optional string so that both an empty string and an explicit null come out as null.
 * Writing passes the value through unchanged, so a null is written as null and not as an empty
 * string.
 */
package pl.velvolin.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EmptyStringAsNullSerializer : KSerializer<String?> {

    /**
     * The nullable wrapper lets a literal null in the input decode without error before the empty
     * check.
     */
    private val wrapped = String.serializer().nullable

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EmptyAsNull", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String? {
        val data = wrapped.deserialize(decoder)
        // Only "" is turned into null; a blank string such as " " is kept as it is.
        return if (data.isNullOrEmpty()) {
            null
        } else {
            data
        }
    }

    override fun serialize(encoder: Encoder, value: String?) {
        wrapped.serialize(encoder, value)
    }
}
