/*
 * Builds the Packets model from a decoded packets response, turning each package into a Packet
 * with its category descriptions and resolved type. Decoding only.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.Packet
import com.syletia.olx.monetization.data.model.PacketType
import com.syletia.olx.monetization.data.model.Packets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PacketsSerializer : KSerializer<Packets> {
    /**
     * Borrows the response's descriptor so the format expects the response's wire shape.
     */
    override val descriptor: SerialDescriptor = PacketsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): Packets {
        return Packets(
                items = PacketsResponse.serializer().deserialize(decoder).data.packages.map {
                    // A missing or null regionalPricing becomes false, and sub-categories stay
                    // null when a category has no nested list.
                    Packet(
                            id = it.id,
                            label = it.label,
                            descriptions = it.categories.map { category ->
                                Description(
                                        id = category.id,
                                        description = category.label,
                                        subCategories = category.categories?.map { subcategory -> subcategory.id to subcategory.label }
                                )
                            },
                            type = PacketType.from(it.type),
                            megaPacketId = it.megaPacketId,
                            regionalPricing = it.regionalPricing ?: false
                    )
                }
        )
    }

    /**
     * Encoding is unsupported and always throws.
     */
    override fun serialize(encoder: Encoder, value: Packets): Nothing {
        throw UnsupportedOperationException()
    }
}
