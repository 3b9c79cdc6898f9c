/*
 * Builds the data and colors for bundle option cards on the promote screen from this file's
 * private helpers. getBundle fills a Vases.Product.Bundle from its arguments and asks
 * getBundleFeatures, an extension on Context, for the feature list that matches the product id.
 * The feature labels come from string resources, so callers must pass a Context. vasColors reads
 * design tokens and must run inside a composition.
 */
package com.syletia.olx.monetization.presentation.promote

import android.content.Context
import androidx.compose.runtime.Composable
import com.norravia.design.components.OlxOptionCardColors
import com.norravia.design.core.compose.tokens
import com.syletia.olx.monetization.domain.model.Vases
import java.math.BigDecimal

/**
 * The title is always empty and highlighted is always false. The features depend only on
 * productId. By default the regular price is 33.99 zł, both the discount price and the
 * historically lowest price are 23.99 zł, and discountPercent is 70.0. These values are separate
 * arguments, and none is computed from another.
 */
private fun getBundle(
    context: Context,
    type: String,
    productId: String = "",
    preselected: Boolean = false,
    price: Vases.Product.Price = Vases.Product.Price(
        BigDecimal.valueOf(33.99),
        "zł"
    ),
    discountPrice: Vases.Product.Price = Vases.Product.Price(
        BigDecimal.valueOf(23.99),
        "zł"
    ),
    discountPercent: Double? = 70.0,
    historicallyLowest: Vases.Product.Price = Vases.Product.Price(
        BigDecimal.valueOf(23.99),
        "zł"
    ),
    expiresAt: String? = null,
    enabled: Boolean = true
): Vases.Product.Bundle = Vases.Product.Bundle(
    id = productId,
    screenType = type,
    title = "",
    price = price,
    enabled = enabled,
    preselected = preselected,
    discountPrice = discountPrice,
    discountPercent = discountPercent,
    historicallyLowestPrice = historicallyLowest,
    highlighted = false,
    features = context.getBundleFeatures(productId),
    expiresAt = expiresAt
)

/**
 * Products.getProduct resolves the id, and each tier adds features: Mini gives topads, Midi adds
 * pushup, and Maxi also adds ad_homepage. Every feature is included and has no tooltip. A null
 * result or any other product gives an empty list.
 */
private fun Context.getBundleFeatures(productId: String): List<Vases.Product.Bundle.Feature> {
    val productFor: Products? = Products.getProduct(productId)
    return when (productFor) {
        Products.Midi -> listOf(
            Vases.Product.Bundle.Feature(
                id = "topads",
                label = getString(com.norravia.ui.R.string.vas_bundle_midi_feature_topads),
                included = true,
                tooltip = null
            ),
            Vases.Product.Bundle.Feature(
                id = "pushup",
                label = getString(com.norravia.ui.R.string.vas_bundle_midi_feature_pushup),
                included = true,
                tooltip = null
            )
        )

        Products.Maxi -> listOf(
            Vases.Product.Bundle.Feature(
                id = "topads",
                label = getString(com.norravia.ui.R.string.vas_bundle_maxi_feature_topads),
                included = true,
                tooltip = null
            ),
            Vases.Product.Bundle.Feature(
                id = "pushup",
                label = getString(com.norravia.ui.R.string.vas_bundle_maxi_feature_pushup),
                included = true,
                tooltip = null
            ),
            Vases.Product.Bundle.Feature(
                id = "ad_homepage",
                label = getString(com.norravia.ui.R.string.vas_bundle_maxi_feature_homepage),
                included = true,
                tooltip = null
            )
        )

        Products.Mini -> listOf(
            Vases.Product.Bundle.Feature(
                id = "topads",
                label = getString(com.norravia.ui.R.string.vas_bundle_mini_feature_topads),
                included = true,
                tooltip = null
            )
        )

        else -> emptyList()
    }
}

@Composable
private fun vasColors() = OlxOptionCardColors(
    selectedOutlineColor = tokens.global.backgroundGlobalPrimary,
    disabledSelectedOutlineColor = tokens.global.backgroundGlobalPrimary,
    hoverOutlineColor = tokens.global.backgroundGlobalPrimary,
    selectedContainerColor = tokens.misc.backgroundBrandDisabled,
    unselectedOutlineColor = tokens.border.bordersGlobalTertiary,
    errorOutlineColor = tokens.border.bordersGlobalError,
    highlightOutlineColor = tokens.border.bordersGlobalHighlight,
    disabledUnselectedOutlineColor = tokens.border.bordersGlobalTertiary,
)
