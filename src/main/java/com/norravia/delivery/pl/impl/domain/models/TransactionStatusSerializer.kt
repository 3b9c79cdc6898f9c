/*
 * Maps TransactionStatus to and from plain strings. Decoding uppercases the input before matching
 * it to a constant name, and encoding writes the name in lowercase.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransactionStatusSerializer: KSerializer<TransactionStatus> {

    override val descriptor =
        PrimitiveSerialDescriptor("TransactionStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TransactionStatus {
        // Any exception from reading or matching yields UNKNOWN. For example, "payout_sent" gives
        // PAYOUT_SENT, while "shipped" gives UNKNOWN.
        return try {
            val name = decoder.decodeString().uppercase()
            TransactionStatus.valueOf(name)
        } catch (ex: Exception) {
            TransactionStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: TransactionStatus) = encoder.encodeString(
        value.name.lowercase()
    )
}
