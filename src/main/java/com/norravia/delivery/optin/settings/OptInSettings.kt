package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.models.Weight as WeightValue

/**
 * The Pay&Ship opt-in settings as the app reads them (mapped from the API's Settings by
 * toOptInSettings): the categories that offer it, the price limits, the shipping methods.
 */
data class OptInSettings(
    val categories: List<Category>,
    val price: Price,
    val shipping: List<Shipping>,
) {
    data class Category(val id: Int, val weight: Weight, val optIn: Boolean)

    data class Weight(val value: WeightValue)

    data class Price(
        val currencyConstraints: List<CurrencyConstraint>,
        val typeConstraints: List<OptInPriceType>,
    )

    data class CurrencyConstraint(val currency: String, val max: Int, val min: Int)

    data class Shipping(
        val id: String,
        val logos: Logos,
        val parcelOptions: List<ParcelOption>?,
        val productConstraint: ProductConstraint?,
        val title: String,
    )

    data class Logos(val mainSvg: String)

    data class ParcelOption(
        val id: String,
        val group: OptInGroup,
        val label: String,
        val weight: Weight,
        val dimension: Dimension?,
    )

    data class Dimension(val x: Int, val y: Int, val z: Int)

    data class ProductConstraint(val weight: WeightConstraint)

    data class WeightConstraint(val greaterThanOrEqual: Int, val lessThanOrEqual: Int)
}

/** The parcel option groups (the API's Group). */
enum class OptInGroup { DOOR_TO_DOOR, POINT_TO_POINT }

/** The listing price kinds a setting allows (the API's PriceType). */
enum class OptInPriceType { SELLING, FREE, NEGOTIABLE, EXCHANGE, BUDGET, UNDEFINED }
