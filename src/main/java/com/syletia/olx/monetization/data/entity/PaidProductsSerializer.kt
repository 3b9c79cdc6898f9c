/*
 * Turns a paid-products JSON payload into domain PaidProducts. PaidProductsSerializer first
 * decodes the payload with the generated serializer of the nested PaidProductsResponse wrapper. It
 * then maps each product's response fields into PaidProduct and Content, turning raw strings into
 * VariantType, integer ids and Action objects along the way. It only reads: encoding is rejected,
 * so the serializer can decode values but never write them back.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.Action
import com.syletia.olx.monetization.domain.model.Content
import com.syletia.olx.monetization.domain.model.PaidProduct
import com.syletia.olx.monetization.domain.model.PaidProducts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNUSED")
class PaidProductsSerializer : KSerializer<PaidProducts> {
    /**
     * Reuses the wrapper's descriptor so the format sees exactly the structure that deserialize
     * hands to the generated serializer.
     */
    override val descriptor: SerialDescriptor = PaidProductsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder) = PaidProductsResponse.serializer().deserialize(decoder).let {
        // Each product is rebuilt field by field. Subcategories stay null when a category has
        // none. An empty rootCategoryId becomes 0, while "12" becomes 12; a non-numeric value
        // makes parseInt throw and fails the whole decode.
        PaidProducts(
            it.data.map { response ->
                PaidProduct(
                    id = response.id,
                    content = Content(
                        name = response.content.name,
                        packageType = VariantType.from(response.content.packageType),
                        packageTypeLabel = response.content.packageTypeLabel,
                        categoryPaths = response.content.categoryPaths,
                        descriptions = response.content.categories.map { category ->
                            Description(
                                id = category.id,
                                description = category.label,
                                subCategories = category.categories?.map { Pair(it.id, it.label) }
                            )
                        },
                        rootCategoryId = response.content.rootCategoryId
                            .ifEmpty { null }
                            ?.let { Integer.parseInt(it) } ?: 0,
                        // date and time joined around a format placeholder for the separator
                        expireAtLabel = "${response.content.expireAt.date} %1\$s ${response.content.expireAt.time}",
                        daysLeft = response.content.daysLeft,
                        adSlotsTotal = response.content.adSlots.total,
                        adSlotsLeft = response.content.adSlots.left,
                        isActive = response.content.isActive,
                        isExpired = response.content.isExpired,
                        isUsed = response.content.isUsed,
                        locationName = response.content.locationName,
                        actions = response.content.actions?.map {
                            // Only the "rebuy" key yields an action; any other key maps to null
                            // and filterNotNull drops it, and a null actions list stays null. A
                            // rebuy without nnl_packet_id makes requireNotNull throw, failing the
                            // whole decode.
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
            }
        )
    }

    /**
     * Encoding always throws, so this serializer is usable only for reading.
     */
    override fun serialize(encoder: Encoder, value: PaidProducts) = throw UnsupportedOperationException()

    /**
     * Wrapper for the top-level object that holds the data list.
     */
    @Serializable
    class PaidProductsResponse(
        val data: List<PaidProductResponse>
    )
}
