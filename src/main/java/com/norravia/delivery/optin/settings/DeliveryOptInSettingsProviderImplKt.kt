/*
 * Converts the API Settings model into the OptInSettings model used by the opt-in layer. The enum
 * helpers translate Group and PriceType one constant at a time, and toOptInSettings walks
 * categories, price constraints and shipping entries, building the matching OptInSettings nested
 * types. List order is kept, and optional parts stay null when the source has none.
 */
package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.api.Group
import com.norravia.delivery.optin.api.PriceType
import com.norravia.delivery.optin.api.Settings

/**
 * The when has no else branch, so adding a Group constant stops compilation until a mapping is
 * written here.
 */
private fun Group.toOptInGroup(): OptInGroup = when (this) {
    Group.DOOR_TO_DOOR -> OptInGroup.DOOR_TO_DOOR
    Group.POINT_TO_POINT -> OptInGroup.POINT_TO_POINT
}

/**
 * The same exhaustive mapping applies to PriceType: each API constant maps to the identically
 * named OptInPriceType.
 */
private fun PriceType.toOptInPriceType(): OptInPriceType = when (this) {
    PriceType.SELLING -> OptInPriceType.SELLING
    PriceType.FREE -> OptInPriceType.FREE
    PriceType.NEGOTIABLE -> OptInPriceType.NEGOTIABLE
    PriceType.EXCHANGE -> OptInPriceType.EXCHANGE
    PriceType.BUDGET -> OptInPriceType.BUDGET
    // UNDEFINED is mapped to its own constant instead of being dropped, so typeConstraints always
    // has the same size as the source list.
    PriceType.UNDEFINED -> OptInPriceType.UNDEFINED
}

/**
 * Raw weights and dimensions are copied as-is into wrapper types with no unit conversion. Null
 * parcelOptions, dimension or productConstraint stay null, while a present productConstraint
 * always carries both weight bounds.
 */
internal fun Settings.toOptInSettings() = OptInSettings(
    categories = categories.map { category ->
        OptInSettings.Category(
            id = category.id,
            weight = OptInSettings.Weight(category.weight),
            optIn = category.optIn,
        )
    },
    price = OptInSettings.Price(
        currencyConstraints = price.currencyConstraint.map { constraint ->
            OptInSettings.CurrencyConstraint(
                currency = constraint.currency,
                max = constraint.max,
                min = constraint.min,
            )
        },
        typeConstraints = price.typeConstraint.map { it.toOptInPriceType() },
    ),
    shipping = shipping.map { shippingItem ->
        OptInSettings.Shipping(
            id = shippingItem.id,
            logos = OptInSettings.Logos(mainSvg = shippingItem.logos.mainSvg),
            parcelOptions = shippingItem.parcelOptions?.map { option ->
                OptInSettings.ParcelOption(
                    id = option.id,
                    group = option.group.toOptInGroup(),
                    label = option.label,
                    weight = OptInSettings.Weight(option.weight),
                    dimension = option.dimension?.let { dimension ->
                        OptInSettings.Dimension(
                            x = dimension.x,
                            y = dimension.y,
                            z = dimension.z,
                        )
                    },
                )
            },
            productConstraint = shippingItem.productConstraint?.let { constraint ->
                OptInSettings.ProductConstraint(
                    weight = OptInSettings.WeightConstraint(
                        greaterThanOrEqual = constraint.weightConstraint.greaterThanOrEqual,
                        lessThanOrEqual = constraint.weightConstraint.lessThanOrEqual,
                    ),
                )
            },
            title = shippingItem.title,
        )
    },
)
