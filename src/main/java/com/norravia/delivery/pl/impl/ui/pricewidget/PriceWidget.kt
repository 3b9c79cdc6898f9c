/*
 * Lays out price rows in a vertical column, each row drawn by its own item at the height set by
 * the PriceWidgetSize, with that size's optional divider placed between rows.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme

@Composable
fun PriceWidget(
    items: List<PriceWidgetItem>,
    modifier: Modifier = Modifier,
    size: PriceWidgetSize = PriceWidgetSize.COMPACT,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any count other than two, including one or none, takes the loop branch, and an empty
        // list draws nothing.
        if (items.size == 2) {
            // With exactly two items only the last one is shown
            items.last().Composable(itemHeight = size.itemHeight)
        } else {
            items.forEachIndexed { index: Int, item: PriceWidgetItem ->
                item.Composable(itemHeight = size.itemHeight)
                // Skipping the last index keeps dividers strictly between rows: four items give
                // three dividers, and COMPACT's null divider gives none.
                if (index != items.size - 1) {
                    size.divider?.invoke()
                }
            }
        }
    }
}

/**
 * Four items take the loop branch with the default COMPACT size, so the rows render at 25.dp with
 * no dividers.
 */
@Preview(showBackground = true)
@Composable
private fun PriceWidgetPreview() = OlxTheme {
    PriceWidget(
        modifier = Modifier,
        items = listOf(
            PriceWidgetItem.Regular(
                index = 0,
                label = "Price",
                cost = "100 PLN",
            ),
            PriceWidgetItem.Regular(
                index = 1,
                label = "Service fee",
                cost = "100 PLN",
            ),
            // just regular
            PriceWidgetItem.Regular(
                index = 2,
                label = "Price",
                cost = "100 PLN",
            ),
            PriceWidgetItem.Total(
                index = 3,
                label = "Total price",
                cost = "100 PLN",
            ),
        ),
    )
}
