/*
 * Decodes an Sla by reading the resource-list shape, then picking out the two deadline entries by
 * their type string.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SlaSerializer : KSerializer<Sla> {

    /**
     * Reuses the resource-list descriptor so decoders expect that wire shape, not the Sla fields.
     */
    override val descriptor: SerialDescriptor = Sla.SlaResource.serializer().descriptor

    private const val TYPE_CONFIRM = "seller-confirm-order-deadline"
    private const val TYPE_SEND = "seller-send-item-deadline"

    // Encoding writes nothing; this serializer is only used for decoding.
    override fun serialize(encoder: Encoder, value: Sla) {}

    override fun deserialize(decoder: Decoder): Sla {
        val resource = Sla.SlaResource.serializer().deserialize(decoder)
        var sendDays: Int = 0
        var confirmDays: Int = 0
        // Later entries of a type overwrite earlier ones, unknown types are skipped, and missing
        // attributes yield zero days.
        resource.data.forEach {
            if (it.type == TYPE_CONFIRM) confirmDays = it.attributes?.days ?: 0
            if (it.type == TYPE_SEND) sendDays = it.attributes?.days ?: 0
        }
        return Sla(confirmDays, sendDays)
    }
}
