/*
 * Renders the safe-deal line of the checkout cost section: a title label and the formatted price
 * side by side, optionally followed by a description with a link. The price text comes from the
 * caller's formatPrice lambda applied to cost.price, and link taps go straight to
 * onSafeDealExplanationClick, so the composable holds no state of its own. Two previews show it
 * with and without the description, the first also in night mode.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.domain.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.data.SafeDealCost
import com.norravia.delivery.checkout.adpage.presentation.fakeSafeDealCost
import com.norravia.delivery.checkout.adpage.section.SectionDescription
import com.norravia.delivery.checkout.adpage.section.SectionInlineValue
import com.norravia.delivery.checkout.adpage.section.SectionLabel
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Only cost.price is read from cost; the title, description and link text come from string
 * resources.
 */
@Composable
fun SafeDealCost(
    cost: SafeDealCost,
    isDescriptionVisible: Boolean,
    formatPrice: (Price) -> String,
    onSafeDealExplanationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children take weight 1f, so each gets half the row's width (on a 320dp row, 160dp
        // each) and a long price cannot widen past its half.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionLabel(
                text = stringResource(R.string.olx_checkout_ad_safety_package_title),
                modifier = Modifier.weight(1f)
            )
            SectionInlineValue(
                text = formatPrice(cost.price),
                modifier = Modifier.weight(1f)
            )
        }

        // When false, neither the 8dp spacer nor the description is composed, so the column is
        // only as tall as the row.
        if (isDescriptionVisible) {
            Spacer(Modifier.height(8.dp))
            SectionDescription(
                text = stringResource(R.string.olx_checkout_ad_safety_package_description),
                link = stringResource(R.string.olx_checkout_ad_safety_package_description_link),
                onLinkClick = onSafeDealExplanationClick
            )
        }
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SafeDealCostPreview() {
    // The formatter's format is passed as a method reference to fit the (Price) -> String
    // parameter.
    val formatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            SafeDealCost(
                cost = fakeSafeDealCost,
                isDescriptionVisible = true,
                formatPrice = formatter::format,
                onSafeDealExplanationClick = { },
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}

/**
 * This variant has no night-mode preview.
 */
@Preview
@Composable
fun SafeDealCostPreviewWithoutDescription() {
    val formatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            SafeDealCost(
                cost = fakeSafeDealCost,
                isDescriptionVisible = false,
                formatPrice = formatter::format,
                onSafeDealExplanationClick = { },
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
