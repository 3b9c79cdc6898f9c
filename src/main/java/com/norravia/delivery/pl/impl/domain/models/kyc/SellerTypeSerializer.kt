/*
 * Converts SellerType to and from a plain string: reading accepts either name in any letter case,
 * while writing always emits the upper-case constants, so written values read back unchanged.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SellerTypeSerializer : KSerializer<SellerType> {

    private const val PRIVATE = "PRIVATE"
    private const val BUSINESS = "BUSINESS"

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SellerType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SellerType {
        val decoded = decoder.decodeString()
        // Locale.ROOT keeps case folding independent of the device locale, so "private" or
        // "Business" map to enum values; any other string throws IllegalArgumentException.
        return when (decoded.uppercase(Locale.ROOT)) {
            PRIVATE -> SellerType.PRIVATE
            BUSINESS -> SellerType.BUSINESS
            else -> throw IllegalArgumentException(
                "Unhandled $decoded seller type",
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SellerType) {
        // The when is exhaustive over the enum, so adding a SellerType constant fails compilation
        // here until it is mapped.
        val string = when (value) {
            SellerType.PRIVATE -> PRIVATE
            SellerType.BUSINESS -> BUSINESS
        }
        encoder.encodeString(string)
    }
}
