/*
 * Maps a money amount stored as a whole number of cents to a BigDecimal in whole units and back.
 * The wire form stays a plain Int.
 */
package pl.velvolin.serialization

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CentsToBigDecimalSerializer : KSerializer<BigDecimal> {

    /**
     * The value is described as a bare Int, so formats see a number and not a structure.
     */
    override val descriptor: SerialDescriptor = Int.serializer().descriptor

    override fun deserialize(decoder: Decoder): BigDecimal {
        // Keep two decimal places so the cents are not rounded away
        return BigDecimal.valueOf(decoder.decodeInt().toLong()).divide(CENTS, 2, RoundingMode.HALF_EVEN)
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // For example, 12.34 becomes 1234. intValueExact throws ArithmeticException when a
        // fraction of a cent remains (12.345 gives 1234.5) or when the result is outside the Int
        // range.
        encoder.encodeInt(value.multiply(CENTS).intValueExact())
    }

    private companion object {
        val CENTS: BigDecimal = BigDecimal.valueOf(100)
    }
}
