/*
 * Decodes a monetization offer response into immutable data classes using kotlinx.serialization.
 * The root holds Data, which lists purchasable bundles and standalone features, and Metadata,
 * which carries the ad title and currency symbol. Bundle and VasFeature share the Product parent
 * and the nested Pricing and Label types. @SerialName maps snake_case JSON keys onto the Kotlin
 * properties.
 */
package com.syletia.olx.monetization.data.entity

import shared.library.entity.base.kotlinx.serializer.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VasesResponse(
    val data: Data,
    val metadata: Metadata
) {

    @Serializable
    data class Data(
        val bundles: List<Product.Bundle>,
        @SerialName("vas_list") val vases: List<Product.VasFeature>
    ) {

        @Serializable
        sealed class Product {

            @Serializable
            data class Bundle(
                @SerialName("product_id") val productId: String,
                val type: String,
                val label: String,
                val pricing: Pricing,
                val enabled: Boolean,
                val preselected: Boolean,
                @SerialName("significantly_exceeds_ad_expiration") val significantlyExceedsAdExpiration: Boolean,
                @SerialName("owned_product_expiration_timestamp") val ownedProductExpirationTimestamp: String? = null,
                val features: List<Feature>,
            ) : Product()

            @Serializable
            data class VasFeature(
                @SerialName("product_id") val productId: String,
                val type: String,
                val label: Label,
                val pricing: Pricing,
                val enabled: Boolean,
                val preselected: Boolean,
                @SerialName("significantly_exceeds_ad_expiration") val significantlyExceedsAdExpiration: Boolean,
                @SerialName("owned_product_expiration_timestamp") val ownedProductExpirationTimestamp: String? = null,
                val duration: String,
            ) : Product()

            @Serializable
            data class Pricing(
                val regular: Regular,
                val discounted: Discounted? = null
            ) {
                @Serializable
                data class Regular(
                    @Serializable(with = BigDecimalSerializer::class)
                    val raw: BigDecimal,
                    val formatted: String
                )

                @Serializable
                data class Discounted(
                    @Serializable(with = BigDecimalSerializer::class)
                    val raw: BigDecimal,
                    val formatted: String,
                    @SerialName("discount_percentage") val percentage: Double,
                )
            }

            @Serializable
            data class Label(
                val template: String
            )

            @Serializable
            data class Feature(
                val type: String,
                val label: Label,
                val enabled: Boolean
            )
        }
    }

    @Serializable
    data class Metadata(
        @SerialName("ad_title") val adTitle: String,
        @SerialName("currency_symbol") val currencySymbol: String
    )
}
