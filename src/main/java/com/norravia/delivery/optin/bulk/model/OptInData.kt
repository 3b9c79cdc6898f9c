package com.norravia.delivery.optin.bulk.model

import java.math.BigDecimal

/**
 * The opt-in settings that apply to all of a seller's ads: weight or size bands, the eligible
 * categories and the price range per currency (in cents).
 */
data class OptInData(
    val optInType: OptInType,
    val categoryIds: Set<Int>,
    val currencyConstraints: List<Currency>,
) {
    sealed interface OptInType {
        data class Weight(val weightRange: IntRange, val shippingProviderIds: List<String>) : OptInType
        data class Bands(val bands: List<Band>) : OptInType
    }

    data class Currency(val currencyCode: String, val min: BigDecimal, val max: BigDecimal)
}
