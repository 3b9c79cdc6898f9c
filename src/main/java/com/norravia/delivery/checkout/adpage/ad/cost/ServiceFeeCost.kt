/*
 * Renders the checkout row for the platform service fee: an info icon and a title on the left, and
 * the fee amount on the right. The amount is turned into text by a formatter the caller passes in.
 * The outer row gives both halves equal weight, so each gets half the width. A preview shows the
 * row inside the theme, using sample data and a PriceFormatterPL.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.checkout.adpage.fakeServiceCost
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.SectionInfoIcon
import com.norravia.delivery.checkout.adpage.ad.SectionInlineValue
import com.norravia.delivery.checkout.adpage.ad.SectionLabel
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.ad.data.ServiceCost
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun ServiceFeeCost(
    cost: ServiceCost,
    formatPrice: (Price) -> String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This row and the value below each use weight(1f), so the label group and the price share
        // the width equally.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is given the description string, while the label shows the title string.
            SectionInfoIcon(stringResource(id = R.string.olx_checkout_ad_platform_service_description))
            Spacer(modifier = Modifier.width(10.dp))
            SectionLabel(stringResource(id = R.string.olx_checkout_ad_platform_service_title))
        }
        // The price text comes only from formatPrice, so the caller decides how currency and
        // numbers look.
        SectionInlineValue(
            formatPrice(cost.price),
            modifier = Modifier
                .weight(1f)
        )
    }
}

@Preview
@Composable
fun ServiceFeeCostPreview() {
    val formatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            ServiceFeeCost(cost = fakeServiceCost, formatPrice = formatter::format)
        }
    }
}
