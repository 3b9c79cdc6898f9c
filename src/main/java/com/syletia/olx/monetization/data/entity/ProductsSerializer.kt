/*
 * Turns a products JSON response into the domain Products model, with optional ad metadata. The
 * nested classes mirror the wire format. deserialize decodes that shape with their generated
 * serializers, then maps each product, its features, descriptions, pricing and zone into domain
 * types. Only decoding is supported, because serialize always throws.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.data.model.FeatureType
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Feature
import com.syletia.olx.monetization.domain.model.FeatureDescription
import com.syletia.olx.monetization.domain.model.Products
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decoding runs in two stages: first into the wire classes below, then into domain objects. This
 * keeps JSON field names and optionality separate from the domain model.
 */
class ProductsSerializer : KSerializer<Products> {
    /**
     * Top-level response shape. If metadata is absent from the JSON it defaults to null, and that
     * null passes through to Products.adMetadata.
     */
    @Serializable
    class ProductsResponse(
        val data: List<Product>,
        val metadata: Metadata? = null
    ) {
        @Serializable
        data class Metadata(
            @SerialName("ad_title") val adTitle: String,
            @SerialName("item_condition") val itemCondition: String? = null,
            @SerialName("category_id") val categoryId: String? = null,
        )

        /**
         * Properties without a default are required, so a product missing any of them fails
         * decoding of the whole response. featureDescriptions and zone may be absent.
         */
        @Serializable
        data class Product(
            @SerialName("product_id") val productId: String,
            val type: String,
            @SerialName("packet_type") val packetType: String,
            val label: String,
            val capacity: Int,
            val duration: Int,
            @SerialName("ads_duration") val adsDuration: Int,
            val features: List<FeatureResponse>,
            @SerialName("features_extended_descriptions") val featureDescriptions: List<FeatureDescriptionResponse>? = null,
            val pricing: PricingResponse,
            val zone: Zone? = null,
        ) {
            @Serializable
            class FeatureResponse(
                val key: String,
                val label: String,
                val visible: Boolean,
            )

            @Serializable
            class FeatureDescriptionResponse(
                val key: String,
                val title: String,
                val description: String,
                val benefits: List<String>,
                @SerialName("additional_info") val additionalInfo: String? = null,
            )

            /**
             * Both total and unit are decoded, but deserialize reads only total. The unit block
             * still has to be present for decoding to succeed.
             */
            @Serializable
            class PricingResponse(
                val total: PricingFormattedResponse,
                val unit: PricingFormattedResponse,
            ) {
                @Serializable
                class PricingFormattedResponse(
                    @SerialName("take_rate") val takeRate: TakeRateValueResponse? = null,
                ) {
                    /**
                     * discountPercentage is decoded through PercentageSerializer instead of the
                     * default String serializer. The other fields here are plain.
                     */
                    @Serializable
                    class TakeRateValueResponse(
                        val formatted: String,
                        val raw: Int,
                        @SerialName("percent_fee") val percentFee: String,
                        @SerialName("discount_percentage") @Serializable(PercentageSerializer::class) val discountPercentage: String,
                        @SerialName("max_commission_price") val maxCommissionPrice: MaxCommissionPriceValueResponse? = null,
                    ) {
                        @Serializable
                        class MaxCommissionPriceValueResponse(
                            val formatted: String,
                            val raw: Int,
                        )
                    }
                }
            }

            @Serializable
            class Zone(
                val id: String,
                val label: String,
            )
        }
    }

    /**
     * Reuses the generated descriptor of ProductsResponse, so a format sees exactly the wire
     * structure that deserialize decodes.
     */
    override val descriptor: SerialDescriptor = ProductsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): Products {
        // Decodes the raw response with the generated serializer. Nothing is mapped until the
        // whole structure has been read.
        val response = ProductsResponse.serializer().deserialize(decoder)
        // Maps products one by one and keeps their order. VariantType.from combines type and
        // packetType into a single variant.
        val products = response.data.map { product ->
            com.syletia.olx.monetization.domain.model.Product(
                productId = product.productId,
                type = VariantType.from(product.type, product.packetType),
                label = product.label,
                capacity = product.capacity,
                durationInDays = product.duration,
                adsDurationInDays = product.adsDuration,
                takeRatePrice = product.pricing.total.takeRate?.formatted,
                takeRatePriceRaw = product.pricing.total.takeRate?.let { takeRate -> BigDecimal(takeRate.raw).movePointLeft(2) },
                takeRatePercentage = product.pricing.total.takeRate?.discountPercentage,
                takeRatePercentageFee = product.pricing.total.takeRate?.percentFee,
                maxCommissionPrice = product.pricing.total.takeRate?.maxCommissionPrice?.formatted,
                features = product.features.map { feature ->
                    Feature(
                        key = feature.key,
                        visible = feature.visible,
                        label = feature.label,
                    )
                },
                featureDescriptions = product.featureDescriptions?.map { featureDescription ->
                    FeatureDescription(
                        key = featureDescription.key,
                        title = featureDescription.title,
                        description = featureDescription.description,
                        benefits = featureDescription.benefits,
                        additionalInfo = featureDescription.additionalInfo,
                        type = FeatureType.map(featureDescription.key)
                    )
                } ?: emptyList(),
                zoneId = product.zone?.id,
                zoneLabel = product.zone?.label,
            )
        }

        // Copies optional metadata field by field, and keeps null when the response has none.
        val metadata = response.metadata?.let { metadata ->
            AdMetadata(
                adTitle = metadata.adTitle,
                itemCondition = metadata.itemCondition,
                categoryId = metadata.categoryId,
            )
        }

        return Products(
            items = products,
            adMetadata = metadata,
        )
    }

    /**
     * Returning Nothing means this method can never complete normally.
     */
    override fun serialize(
        encoder: Encoder,
        value: Products,
    ): Nothing {
        // Every attempt to encode Products ends here with an exception. Only the deserialize path
        // is usable.
        throw UnsupportedOperationException()
    }
}
