/*
 * Reads AccountType from a plain string; only decoding does anything.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AccountTypeSerializer : KSerializer<AccountType> {

    /**
     * A primitive string descriptor makes the value a single string rather than a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AccountType", PrimitiveKind.STRING)

    /**
     * Because nothing is written, an AccountType cannot make a round trip through this serializer.
     */
    override fun serialize(encoder: Encoder, value: AccountType) {
        // Encoding is not supported; nothing is written.
    }

    override fun deserialize(decoder: Decoder): AccountType {
        // The match is exact and case-sensitive, so "PRIVATE-SELLER" yields MISSING rather than an
        // error.
        return when (decoder.decodeString()) {
            "private-seller" -> AccountType.PRIVATE_SELLER
            "business-seller" -> AccountType.BUSINESS_SELLER
            else -> AccountType.MISSING
        }
    }
}
