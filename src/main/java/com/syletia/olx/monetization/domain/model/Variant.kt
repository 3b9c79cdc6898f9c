package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.VariantType
import java.math.BigDecimal

/**
 * One priced variant of a packet. Prices come formatted for display and raw in whole units; the
 * discount, take rate, lowest price, categories and zone are absent when the server gives none.
 */
data class Variant(
    val id: String,
    val type: VariantType,
    val capacity: Int,
    val label: String,
    val duration: Int,
    val adsDuration: Int,
    val features: List<Feature>,
    val featureDescriptions: List<FeatureDescription>,
    val price: String,
    val priceRaw: BigDecimal,
    val priceUnit: String,
    val priceUnitDiscounted: String? = null,
    val discountedPrice: String? = null,
    val discountedPriceRaw: BigDecimal? = null,
    val discountId: String? = null,
    val discountPercentage: String? = null,
    val discountPercentageRaw: Int? = null,
    val historicallyLowestPrice: String? = null,
    val takeRatePrice: String? = null,
    val takeRatePriceRaw: BigDecimal? = null,
    val takeRatePercentage: String? = null,
    val takeRatePercentageFee: String? = null,
    val descriptions: List<Description>? = null,
    val zone: Zone? = null
)
