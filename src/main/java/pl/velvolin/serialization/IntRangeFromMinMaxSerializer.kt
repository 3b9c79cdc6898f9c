/*
 * Reads an IntRange from an object with min and max fields by decoding the nested MinMax class.
 * Writing always throws UnsupportedOperationException.
 */
package pl.velvolin.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IntRangeFromMinMaxSerializer : KSerializer<IntRange> {

    override val descriptor: SerialDescriptor = MinMax.serializer().descriptor

    override fun deserialize(decoder: Decoder): IntRange {
        val minMax: MinMax = MinMax.serializer().deserialize(decoder)
        // Both ends are inclusive, so min 1 and max 3 give 1..3. A min greater than max gives an
        // empty range, not an error.
        return IntRange(minMax.min, minMax.max)
    }

    override fun serialize(encoder: Encoder, value: IntRange): Nothing {
        throw UnsupportedOperationException()
    }

    @Serializable
    class MinMax(val min: Int, val max: Int)
}
