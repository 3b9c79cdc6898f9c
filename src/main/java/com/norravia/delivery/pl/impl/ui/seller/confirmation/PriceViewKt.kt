/*
 * Composable that shows a bold, brand-coloured header above a PriceWidget listing the given items,
 * all inside a column padded 16dp horizontally.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.delivery.pl.impl.ui.pricewidget.PriceWidget
import com.norravia.delivery.pl.impl.ui.pricewidget.PriceWidgetItem
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

@Composable
fun PriceView(items: List<PriceWidgetItem>) {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header text comes from the shared ui string resources, so it follows the device
        // locale.
        Text(
            text = stringResource(R.string.dlv_confirm_seller_ad_header_title),
            style = p2.bold().copy(color = tokens.text.textBrandPrimary)
        )

        // Fixed 8dp gap between the header and the price rows; with the Top/Start arrangement both
        // stack from the column's top-left.
        Spacer(modifier = Modifier.height(8.dp))

        PriceWidget(items = items)
    }
}
