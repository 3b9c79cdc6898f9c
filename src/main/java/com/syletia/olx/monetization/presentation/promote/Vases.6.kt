/*
 * Builds Compose UI for the promote screen. Two light/dark previews each wrap one hard-coded
 * VasFeature in OlxTheme and Surface and pass it to a preview content composable. Two row
 * composables render ListItem title entries. The preview features differ only in discountedPrice,
 * discount and originalPrice, which are set in one and null in the other. Both rows stretch to
 * full width, start-align their text and take colors from theme tokens.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.common.PreviewLightDark
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import java.math.BigDecimal
import java.util.Locale

// This file holds part of the Vases declarations: two preview composables for
// VAS feature items and the composables that draw section and title items.

@PreviewLightDark
@Composable
private fun VasFeatureSingleDiscountedItemPreview() {
    // The key is the first HomePage product id, and first() throws if that list is empty, so an
    // empty list breaks the preview.
    val vasFeatures = listOf(
        Vases.Product.VasFeature(
            id = "",
            title = "Homepage for 7 days",
            key = Products.HomePage.productIds.first(),
            price = Vases.Product.Price(BigDecimal.valueOf(17.99), "zł"),
            isAvailable = true,
            isSelectable = true,
            discountedPrice = Vases.Product.Price(BigDecimal.valueOf(12.99), "zł"),
            discount = 30.0,
            originalPrice = Vases.Product.Price(BigDecimal.valueOf(10.99), "zł"),
            isSelected = false,
            negotiatedPrice = null,
            period = "30",
            badge = null
        )
    )
    // OlxTheme and Surface give the content its theme and a background in both the light and the
    // dark variant.
    OlxTheme {
        Surface {
            VasFeatureSingleDiscountedItemPreviewContent(
                vasFeatures = vasFeatures
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun VasFeatureSingleItemPreview() {
    // This is the same feature as the discounted preview, but with all three discount fields null,
    // so only the 17.99 zł price is set.
    val vasFeatures = listOf(
        Vases.Product.VasFeature(
            id = "",
            title = "Homepage for 7 days",
            key = Products.HomePage.productIds.first(),
            price = Vases.Product.Price(BigDecimal.valueOf(17.99), "zł"),
            isAvailable = true,
            isSelectable = true,
            discountedPrice = null,
            discount = null,
            originalPrice = null,
            isSelected = false,
            negotiatedPrice = null,
            period = "30",
            badge = null
        )
    )
    OlxTheme {
        Surface {
            VasFeatureSingleItemPreviewContent(
                vasFeatures = vasFeatures
            )
        }
    }
}

@Composable
internal fun VasSectionTitleItem(
    modifier: Modifier = Modifier,
    item: ListItem.SectionTitleItem
) {
    // The title is a string resource id, resolved during composition. The caller's modifier is
    // applied before fillMaxWidth.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(item.title),
        textAlign = TextAlign.Start,
        style = h4.regular().copy(color = tokens.text.textBrandPrimary)
    )
}

@Composable
internal fun VasTitleItem(modifier: Modifier = Modifier, locale: Locale, item: ListItem.TitleItem) {
    // uppercase(locale) follows that locale's casing rules, so a Turkish locale turns i into İ
    // rather than I. A single line with an ellipsis keeps long titles from wrapping.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = item.title.uppercase(locale),
        textAlign = TextAlign.Start,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = label2.copy(color = tokens.text.textGlobalSecondary)
    )
}
