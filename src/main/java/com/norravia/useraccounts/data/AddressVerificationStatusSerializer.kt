/*
 * Converts AddressVerificationStatus values to and from a nullable string, writing the constant
 * name in lowercase and reading it back case-insensitively by uppercasing it before the enum
 * lookup.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressVerificationStatusSerializer : KSerializer<AddressVerificationStatus?> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor.nullable

    override fun serialize(encoder: Encoder, value: AddressVerificationStatus?) {
        if (value != null) {
            encoder.encodeString(value.name.lowercase())
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * Text that matches no constant makes valueOf throw, which runCatching turns into null instead
     * of failing the whole decode.
     */
    override fun deserialize(decoder: Decoder): AddressVerificationStatus? =
        runCatching { AddressVerificationStatus.valueOf(decoder.decodeString().uppercase()) }
            .getOrNull()
}
