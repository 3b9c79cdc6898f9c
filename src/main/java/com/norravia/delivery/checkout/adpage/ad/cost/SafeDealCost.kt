/*
 * Shows the safety package cost as a Compose section: a row with a title and the price, then a
 * description with a clickable link. The caller supplies the price formatting and the link
 * handler, so this code holds no currency or navigation logic. The preview renders the section
 * with fake data and a PL formatter inside the app theme.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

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
import androidx.compose.ui.unit.dp

import com.norravia.delivery.checkout.adpage.fakeSafeDealCost
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.SectionDescription
import com.norravia.delivery.checkout.adpage.ad.SectionInlineValue
import com.norravia.delivery.checkout.adpage.ad.SectionLabel
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.ad.data.SafeDealCost
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * The price text is whatever formatPrice returns for cost.price.
 */
@Composable
fun SafeDealCost(
    cost: SafeDealCost,
    formatPrice: (Price) -> String,
    onSafeDealExplanationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the price both use weight(1f), so they split the row width evenly,
            // whatever their text lengths.
            SectionLabel(
                text = stringResource(R.string.olx_checkout_ad_safety_package_title),
                modifier = Modifier.weight(1f)
            )
            SectionInlineValue(
                text = formatPrice(cost.price),
                modifier = Modifier.weight(1f)
            )
        }
        // Puts 8dp of vertical space between the title row and the description.
        Spacer(modifier = Modifier.height(8.dp))
        // Only the link text fires onSafeDealExplanationClick.
        SectionDescription(
            text = stringResource(R.string.olx_checkout_ad_safety_package_description),
            linkText = stringResource(R.string.olx_checkout_ad_safety_package_description_link),
            onLinkClick = onSafeDealExplanationClick
        )
    }
}

/**
 * Wraps the section in OlxTheme and Surface so the theme's styling applies, and passes an empty
 * click handler.
 */
@Composable
fun SafeDealCostPreview() {
    val formatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            SafeDealCost(
                cost = fakeSafeDealCost,
                formatPrice = formatter::format,
                modifier = Modifier.padding(8.dp),
                onSafeDealExplanationClick = {}
            )
        }
    }
}
