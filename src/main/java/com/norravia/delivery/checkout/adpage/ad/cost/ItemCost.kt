/*
 * Shows an item's cost as one row, with a localized label beside the price text from a
 * caller-supplied formatter, plus a preview that uses a sample cost and a PriceFormatterPL.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.checkout.adpage.ad.PriceFormatter
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.SectionHeadlineValue
import com.norravia.delivery.checkout.adpage.ad.SectionLabel
import com.norravia.delivery.checkout.adpage.ad.data.ItemCost
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.fakeItemCost
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * The caller decides how a Price becomes text, so this row has no locale logic of its own and
 * reads only cost.price.
 */
@Composable
fun ItemCost(cost: ItemCost, formatPrice: (Price) -> String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Equal weights give the label and the value half the row width each, whatever their text
        // length.
        SectionLabel(stringResource(R.string.olx_checkout_ad_item_title), modifier = Modifier.weight(1f))
        SectionHeadlineValue(formatPrice.invoke(cost.price), modifier = Modifier.weight(1f))
    }
}

@Composable
fun ItemCostPreview() {
    val priceFormatter: PriceFormatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            // The bound method reference fits the formatter to the (Price) -> String parameter.
            ItemCost(cost = fakeItemCost, priceFormatter::format)
        }
    }
}
