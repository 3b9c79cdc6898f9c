/*
 * Models the promotion offer for one ad: its title, currency, seller type and category context,
 * plus the bundles and VasFeature products that can be bought. Both product kinds extend a sealed
 * Product base that holds price, discount and expiry fields. Price adds only within one currency,
 * and ZERO gives a starting value for sums. Bundle features and VasFeature products share the
 * ExtendedDescription type.
 */
package com.syletia.olx.monetization.domain.model

import java.math.BigDecimal

/**
 * Seller type, category and subcategory list may each be null. The bundle and vases lists are
 * non-null but may be empty.
 */
data class Vases(
    val adTitle: String,
    val currency: String,
    val sellerType: String?,
    val categoryL1: Pair<Int, String>?,
    val subcategories: List<Pair<Int, String>>?,
    val bundles: List<Product.Bundle>,
    val vases: List<Product.VasFeature>
) {
    /** A feature named in the promote screen's upsell list. */
    data class MvpFeature(val text: String)

    /**
     * Being sealed, Bundle and VasFeature are the only subclasses, so a when over Product can be
     * exhaustive.
     */
    sealed class Product {
        data class Price(
            val amount: BigDecimal,
            val currency: String
        ) {
            /**
             * BigDecimal keeps sums exact; for example, 10.50 PLN plus 5 PLN gives 15.50 PLN.
             * Currencies are compared as exact strings.
             */
            operator fun plus(other: Price) = Price(
                amount = this.amount + other.amount,
                currency = if (this.currency == other.currency) {
                    this.currency
                } else {
                    // error throws IllegalStateException, so mixing currencies aborts the sum
                    // instead of producing a Price.
                    error("Currencies don't match!")
                }
            )

            companion object {
                // Use it as the seed when folding a list of prices with plus, so an empty list
                // sums to zero in that currency.
                fun ZERO(currency: String) = Price(
                    amount = BigDecimal.ZERO,
                    currency = currency
                )
            }
        }

        abstract val productId: String
        abstract val description: String
        abstract val type: String
        abstract val price: Price
        abstract val enabled: Boolean
        abstract val preselected: Boolean
        /**
         * Nothing here requires the three discount fields to be set together.
         */
        abstract val discountPrice: Price?
        abstract val discountPercent: Double?
        abstract val discountId: String?
        abstract val historicallyLowest: Price?
        abstract val exceedsAdExpiration: Boolean
        /**
         * The expiry is kept as an unparsed string.
         */
        abstract val expiresAt: String?

        data class Bundle(
            override val productId: String,
            override val type: String,
            override val description: String,
            override val price: Price,
            override val enabled: Boolean,
            override val preselected: Boolean,
            override val discountPrice: Price? = null,
            override val discountPercent: Double? = null,
            override val discountId: String? = null,
            override val historicallyLowest: Price? = null,
            override val exceedsAdExpiration: Boolean,
            override val expiresAt: String? = null,
            val features: List<Feature>
        ) : Product() {
            data class Feature(
                val type: String,
                val description: String,
                val enabled: Boolean,
                val extendedDescription: ExtendedDescription?
            )

            // Description may be null, while benefits is always present but may be empty.
            data class ExtendedDescription(
                val title: String,
                val description: String?,
                val benefits: List<String>
            )
        }

        /**
         * Unlike Bundle, this has a duration and one optional extended description instead of a
         * feature list.
         */
        data class VasFeature(
            override val productId: String,
            override val description: String,
            override val type: String,
            override val price: Price,
            override val enabled: Boolean,
            override val preselected: Boolean,
            override val discountPrice: Price? = null,
            override val discountPercent: Double? = null,
            override val discountId: String? = null,
            override val historicallyLowest: Price? = null,
            override val exceedsAdExpiration: Boolean,
            override val expiresAt: String? = null,
            val duration: String,
            val extendedDescription: Bundle.ExtendedDescription?
        ) : Product()
    }
}
