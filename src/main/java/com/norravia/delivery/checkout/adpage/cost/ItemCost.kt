/*
 * Shows one checkout row pairing a localized item-title label with the item's price, formatted by
 * a caller-supplied function, plus light and dark previews using sample data.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.checkout.adpage.data.ItemCost
import com.norravia.delivery.checkout.adpage.presentation.fakeItemCost
import com.norravia.delivery.checkout.adpage.section.SectionHeadlineValue
import com.norravia.delivery.checkout.adpage.section.SectionLabel
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterPL
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Formatting comes from the caller through formatPrice, keeping locale and currency rules out of
 * this composable; cost is typed by the imported data class.
 */
@Composable
fun ItemCost(
    cost: ItemCost,
    formatPrice: (price: Price) -> String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both children take weight 1f, so label and price each get half the row's width.
        SectionLabel(stringResource(id = R.string.olx_checkout_ad_item_title), modifier = Modifier.weight(1f))
        SectionHeadlineValue(formatPrice(cost.price), modifier = Modifier.weight(1f))
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ItemCostPreview() {
    // The PL formatter's format method serves as the formatPrice callback.
    val priceFormatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            ItemCost(
                cost = fakeItemCost,
                formatPrice = priceFormatter::format
            )
        }
    }
}
