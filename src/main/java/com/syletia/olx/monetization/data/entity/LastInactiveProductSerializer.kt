/*
 * Turns a decoded last-inactive-product response into the domain LastInactiveProduct, which wraps
 * one PaidProduct and its Content. The serializer decodes the whole response object first, then
 * copies and converts its nested fields into domain types. It can decode but not encode.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.Action
import com.syletia.olx.monetization.domain.model.Content
import com.syletia.olx.monetization.domain.model.LastInactiveProduct
import com.syletia.olx.monetization.domain.model.PaidProduct

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LastInactiveProductSerializer : KSerializer<LastInactiveProduct> {
    /**
     * The descriptor comes from the response type, so the format reads the response's JSON shape
     * rather than the domain model's.
     */
    override val descriptor: SerialDescriptor = LastInactiveProductResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): LastInactiveProduct {
        // The whole payload is decoded here before any mapping, so a malformed response fails at
        // this point and never reaches the domain objects.
        val response = LastInactiveProductResponse.serializer().deserialize(decoder)

        // The rootCategoryId string falls back to 0 only when it is empty: "" gives 0 and "12"
        // gives 12, while a non-numeric string makes toInt throw.
        return LastInactiveProduct(
                product = PaidProduct(
                        id = response.data.id,
                        content = Content(
                                name = response.data.content.name,
                                packageType = VariantType.from(response.data.content.packageType),
                                packageTypeLabel = response.data.content.packageTypeLabel,
                                categoryPaths = response.data.content.categoryPaths,
                                descriptions = response.data.content.categories.map {
                                    // Each category becomes a Description; subCategories is null
                                    // when the category has no nested list, otherwise it holds
                                    // id-to-label pairs in their original order.
                                    Description(
                                            id = it.id,
                                            description = it.label,
                                            subCategories = it.categories?.map { subcategory -> subcategory.id to subcategory.label }
                                    )
                                },
                                rootCategoryId = response.data.content.rootCategoryId.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
                                // Date and time joined with a format placeholder, filled in later
                                expireAtLabel = response.data.content.expireAt.date + " %1\$s " + response.data.content.expireAt.time,
                                daysLeft = response.data.content.daysLeft,
                                adSlotsTotal = response.data.content.adSlots.total,
                                adSlotsLeft = response.data.content.adSlots.left,
                                isActive = response.data.content.isActive,
                                isExpired = response.data.content.isExpired,
                                isUsed = response.data.content.isUsed,
                                locationName = response.data.content.locationName,
                                actions = response.data.content.actions?.map {
                                    // Only the "rebuy" key produces an Action, and any other key
                                    // maps to null, which filterNotNull then drops. A missing
                                    // "nnl_packet_id" makes requireNotNull throw and fails the
                                    // whole decode. A null actions map stays null.
                                    when (it.key) {
                                        "rebuy" -> Action.Rebuy(
                                                packetId = requireNotNull(it.value["nnl_packet_id"]),
                                                megaPackageId = it.value["mega_packet_id"],
                                                zoneId = it.value["zone_id"]
                                        )
                                        else -> null
                                    }
                                }?.filterNotNull()
                        )
                )
        )
    }

    /**
     * Encoding always throws, so this serializer can only be used for decoding.
     */
    override fun serialize(encoder: Encoder, value: LastInactiveProduct): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Matches a top-level object whose single "data" field holds the product payload.
     */
    @Serializable
    class LastInactiveProductResponse(
            val data: PaidProductResponse
    )
}
