/*
 * Stores payment methods as plain strings holding the lowercase constant name, for example COD as
 * "cod".
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodSerializer : KSerializer<PaymentMethod> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PaymentMethod", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentMethod =
        PaymentMethod.valueOf(decoder.decodeString().uppercase())

    override fun serialize(encoder: Encoder, value: PaymentMethod) {
        encoder.encodeString(value.name.lowercase())
    }
}
