/*
 * Holds a nested, immutable snapshot of purchasable products: bundles, single vases and metadata
 * about the ad. Every property is nullable, so any field can be absent and readers must handle
 * null at each level. Bundle and Vas both reuse Pricing and ExtendedDescription.
 */
package com.norravia.myads.impl.vases

data class VasesResponse(
    val bundles: List<Bundle>?,
    val vases: List<Vas>?,
    val metadata: Metadata?
) {
    /**
     * Has the same pricing and flag fields as Vas, but describes its contents as a list of Feature
     * entries instead of one description and duration.
     */
    data class Bundle(
        val productId: String?,
        val type: String?,
        val label: String?,
        val pricing: Pricing?,
        val enabled: Boolean?,
        val preselected: Boolean?,
        val significantlyExceedsAdExpiration: Boolean?,
        val ownedProductExpirationTimestamp: String?,
        val features: List<Feature>?
    )

    data class Feature(
        val type: String?,
        val description: String?,
        val enabled: Boolean?,
        val extendedDescription: ExtendedDescription?
    )

    data class Vas(
        val productId: String?,
        val type: String?,
        val description: String?,
        val pricing: Pricing?,
        val enabled: Boolean?,
        val preselected: Boolean?,
        val significantlyExceedsAdExpiration: Boolean?,
        val ownedProductExpirationTimestamp: String?,
        val duration: String?,
        val extendedDescription: ExtendedDescription?
    )

    data class ExtendedDescription(
        val title: String?,
        val description: String?,
        val benefits: List<String>?
    )

    data class Pricing(
        val regular: Price?,
        val discounted: Price?,
        val historicallyLowest: Price?
    ) {
        /**
         * raw and formatted are separate fields, and nothing here derives one from the other.
         */
        data class Price(
            val raw: Int?,
            val formatted: String?,
            val discountPercentage: Int?,
            val discountId: String?
        )
    }

    data class Metadata(
        val adTitle: String?,
        val currencySymbol: String?,
        val sellerType: String?,
        val categoryL1: Pair<Int, String>?,
        val subcategories: List<Pair<Int, String>>?
    )
}
