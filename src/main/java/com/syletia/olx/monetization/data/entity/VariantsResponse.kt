/*
 * Describes the JSON shape of a variants response so kotlinx.serialization can decode it into
 * nested classes. The top level holds a list of variants and optional metadata. Each variant
 * carries features, optional extended descriptions, pricing and optional category and zone limits.
 * Properties with a null default may be missing from the JSON, while any other missing property
 * makes decoding fail, and @SerialName maps the snake_case keys onto these properties.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data key must always be present, even as an empty list, whereas metadata may be left out.
 */
@Serializable
internal class VariantsResponse(
    val data: List<VariantResponse>,
    val metadata: Metadata? = null
) {
    @Serializable
    class VariantResponse(
        @SerialName("product_id") val id: String,
        val type: String,
        @SerialName("packet_type")val packetType: String,
        val capacity: Int,
        val label: String,
        val duration: Int,
        @SerialName("ads_duration") val adsDuration: Int,
        val features: List<FeatureResponse>,
        @SerialName("features_extended_descriptions")
        val featureDescriptions: List<FeatureDescriptionResponse>? = null,
        val pricing: PricingResponse,
        val categories: List<Category>? = null,
        val zone: Zone? = null
    ) {
        /**
         * Categories nest two levels deep, and the inner list may be absent.
         */
        @Serializable
        class Category(
            val id: Int,
            val label: String,
            val categories: List<SubCategory>? = null
        ) {
            @Serializable
            class SubCategory(
                val id: Int,
                val label: String
            )
        }

        @Serializable
        class Zone(val id: String, val label: String)
    }

    @Serializable
    class FeatureResponse(
        val key: String,
        val label: String,
        val visible: Boolean
    )

    @Serializable
    class FeatureDescriptionResponse(
        val key: String,
        val title: String,
        val description: String,
        val benefits: List<String>,
        @SerialName("additional_info") val additionalInfo: String? = null
    )

    /**
     * Total and unit prices share one structure, so both must be present.
     */
    @Serializable
    class PricingResponse(
        val total: PricingFormattedResponse,
        val unit: PricingFormattedResponse
    ) {
        /**
         * Only regular is required; the discounted, take rate and historically lowest blocks
         * appear just when the JSON includes them.
         */
        @Serializable
        class PricingFormattedResponse(
            val regular: FormattedValueResponse,
            val discounted: DiscountedValueResponse? = null,
            @SerialName("take_rate")val takeRate: TakeRateValueResponse? = null,
            @SerialName("historically_lowest")
            val historicallyLowest: HistoricallyLowestValueResponse? = null
        ) {
            @Serializable
            class FormattedValueResponse(
                val formatted: String,
                val raw: Int
            )
            @Serializable
            class DiscountedValueResponse(
                val formatted: String,
                val raw: Int,
                @SerialName("discount_percentage") val discountPercentage: Int,
                @SerialName("discount_id") val discountId: String
            )
            @Serializable
            class HistoricallyLowestValueResponse(
                val formatted: String,
                val raw: Int
            )
            /**
             * Here discountPercentage is decoded through PercentageSerializer, not the default
             * String decoder, while percentFee stays a plain string.
             */
            @Serializable
            class TakeRateValueResponse(
                val formatted: String,
                val raw: Int,
                @SerialName("percent_fee") val percentFee: String,
                @SerialName("discount_percentage") @Serializable(with = PercentageSerializer::class) val discountPercentage: String
            )
        }
    }

    /**
     * Unlike the other classes this is a data class, so it gets value-based equals and copy;
     * adTitle must be present whenever metadata is.
     */
    @Serializable
    data class Metadata(
        @SerialName("ad_title") val adTitle: String,
        @SerialName("item_condition") val itemCondition: String? = null,
        @SerialName("category_id") val categoryId: String? = null
    )

}
