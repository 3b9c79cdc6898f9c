/*
 * Converts a DeliveryOperator to and from its string id for kotlinx serialization. Decoding
 * uppercases the incoming string before the lookup. Encoding writes the operator's id as it is, or
 * an explicit null when there is no operator.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class DeliveryOperatorIdSerializer : KSerializer<DeliveryOperator?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "DeliveryOperatorId",
        PrimitiveKind.STRING
    )

    // Unknown ids decode to null instead of failing
    override fun deserialize(decoder: Decoder): DeliveryOperator? {
        // For example, "abc" is looked up as "ABC", so the case of the incoming id does not
        // matter.
        return DeliveryOperator.findByIdOrNull(decoder.decodeString().uppercase())
    }

    override fun serialize(encoder: Encoder, value: DeliveryOperator?) {
        value?.id?.let(encoder::encodeString) ?: encoder.encodeNull()
    }
}
