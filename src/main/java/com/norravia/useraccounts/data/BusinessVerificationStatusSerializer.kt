/*
 * Serializes TaxIdVerificationStatus as a nullable lowercase string of its constant name, with
 * null written as an explicit null.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BusinessVerificationStatusSerializer : KSerializer<TaxIdVerificationStatus?> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor.nullable

    override fun serialize(encoder: Encoder, value: TaxIdVerificationStatus?) {
        if (value != null) {
            encoder.encodeString(value.name.lowercase())
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * Decoding uppercases the text before valueOf, so letter case in the payload is ignored; an
     * unknown value throws inside runCatching and yields null.
     */
    override fun deserialize(decoder: Decoder): TaxIdVerificationStatus? =
        runCatching { TaxIdVerificationStatus.valueOf(decoder.decodeString().uppercase()) }
            .getOrNull()
}
