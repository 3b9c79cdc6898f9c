/*
 * Defines three previews that each build a fixed list of Vases.Product.VasFeature values and pass
 * it to a matching PreviewContent composable inside OlxTheme and a Surface. The previews share no
 * state, and the data goes one way, from the hardcoded list into the content composable. Each
 * productId is the first entry of a Products entry's productIds, so first() throws if that list is
 * empty.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.olx.monetization.domain.model.Vases
import java.math.BigDecimal

// Preview composables for promoted VAS feature items,
// covering the top-ads, expiry banner and discounted single-item layouts.

@PreviewLightDark
@Composable
private fun VasFeatureItemPreview() {
    // OlxTheme wraps the content so that the design system's theme values reach the composables
    // inside it.
    OlxTheme {
        // Surface draws a background and sets the content colour from the theme, so the text in
        // the items has a backdrop to render on.
        Surface {
            // Both items are enabled, but only the first is selected, so one preview shows the
            // selected and unselected states side by side.
            VasFeatureItemPreviewContent(
                listOf(
                    Vases.Product.VasFeature(
                        headerTitleLabel = "",
                        productTitleLabel = "TOP ad for 7 days",
                        productId = Products.TopAds7.productIds.first(),
                        price = Vases.Product.Price(value = BigDecimal.valueOf(13.99), currency = "zł"),
                        enabled = true,
                        selected = true,
                        durationLabel = "7"
                    ),
                    Vases.Product.VasFeature(
                        headerTitleLabel = "",
                        productTitleLabel = "TOP ad for 30 days",
                        productId = Products.TopAds30.productIds.first(),
                        price = Vases.Product.Price(value = BigDecimal.valueOf(33.99), currency = "zł"),
                        enabled = true,
                        selected = false,
                        durationLabel = "30"
                    )
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun VasFeatureItemWithExpireBannerPreview() {
    OlxTheme {
        Surface {
            // Both items are unselected, and only the second sets expireText, so an item with that
            // field is shown next to one without it.
            VasFeatureItemWithExpireBannerPreviewContent(
                listOf(
                    Vases.Product.VasFeature(
                        headerTitleLabel = "",
                        productTitleLabel = "TOP ad for 7 days",
                        productId = Products.TopAds7.productIds.first(),
                        price = Vases.Product.Price(value = BigDecimal.valueOf(13.99), currency = "zł"),
                        enabled = true,
                        selected = false,
                        durationLabel = "7"
                    ),
                    Vases.Product.VasFeature(
                        headerTitleLabel = "",
                        productTitleLabel = "TOP ad for 30 days",
                        productId = Products.TopAds30.productIds.first(),
                        price = Vases.Product.Price(value = BigDecimal.valueOf(33.99), currency = "zł"),
                        enabled = true,
                        selected = false,
                        expireText = "2020-14-03 18:30 hs",
                        durationLabel = "30"
                    )
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun VasFeatureSingleDiscountedDisabledItemPreview() {
    OlxTheme {
        Surface {
            // This is a single disabled item that sets discountedPrice, discountPercent and
            // originalPrice along with price. Double.toBigDecimal() goes through the double's
            // string form, so 12.99 becomes exactly 12.99, the same as BigDecimal.valueOf gives in
            // the other previews.
            VasFeatureSingleDiscountedDisabledItemPreviewContent(
                listOf(
                    Vases.Product.VasFeature(
                        headerTitleLabel = "",
                        productTitleLabel = "Homepage for 7 days",
                        productId = Products.HomePage.productIds.first(),
                        price = Vases.Product.Price(value = BigDecimal.valueOf(17.99), currency = "zł"),
                        enabled = false,
                        selected = false,
                        discountedPrice = Vases.Product.Price(value = 12.99.toBigDecimal(), currency = "zł"),
                        discountPercent = 30.toDouble(),
                        originalPrice = Vases.Product.Price(value = 10.99.toBigDecimal(), currency = "zł"),
                        durationLabel = "30"
                    )
                )
            )
        }
    }
}
