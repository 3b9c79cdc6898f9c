/*
 * Draws a full-width price summary card from a PriceDetailsState. The card has a brand-coloured
 * title, then an optional payment-type line, then a body that depends on the state subtype. A Full
 * state lists each item as a name and price row, then a bold total row. A NotAvailable state shows
 * a fixed seller notice instead. The preview renders the card once for each state supplied by the
 * preview parameter provider.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.ui.details.components.TitleElementPair
import com.norravia.delivery.returns.ui.previewProvider.PriceDetailsStatePreviewParameterProvider
import com.norravia.delivery.returns.ui.state.PriceDetailsState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

/**
 * Preview tooling draws this function once for each value the provider yields, so every state
 * variant can be checked side by side.
 */
@Preview
@Composable
fun PreviewPriceDetails(@PreviewParameter(PriceDetailsStatePreviewParameterProvider::class) state : PriceDetailsState ) {
    OlxTheme {
        PriceDetails(state = state)
    }
}

@Composable
fun PriceDetails(
    modifier: Modifier = Modifier,
    state: PriceDetailsState
) {
    // Horizontal padding is zero here so that each child sets its own 16dp side inset. The rows
    // use that inset together with 12dp vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
            text = stringResource(state.titleResId),
            style = H4.bold().copy(color = tokens.text.textBrandPrimary),
            textAlign = TextAlign.Start,
        )
        // When paymentTypeResId is null, both the 10dp spacer and the text are skipped, so no
        // empty gap is left under the title.
        state.paymentTypeResId?.let {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
                text = stringResource(it),
                style = P4.copy(color = tokens.text.textGlobalSecondary),
                textAlign = TextAlign.Start
            )
        }

        // Only Full and NotAvailable are handled. Any other subtype gets just the title and the
        // optional payment line.
        when (state) {
            is PriceDetailsState.Full -> {
                Spacer(modifier = Modifier.height(8.dp))
                // Each item is destructured into its name resource id and price. It is drawn in
                // list order with regular P3 for the value.
                state.items.forEachIndexed { index, (nameResId, price) ->
                    TitleElementPair(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp
                            ),
                        text = stringResource(nameResId),
                        value = price,
                        valueTextStyle = P3,
                        // The row's divider below the last item is the total's top border.
                        lastElement = index != state.items.lastIndex
                    )
                }
                // The total is drawn after all items, with bold P3 so it stands apart from the
                // item prices. It is always drawn, even when items is empty.
                TitleElementPair(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                    text = stringResource(state.total.nameResId),
                    value = state.total.price,
                    valueTextStyle = P3.bold(),
                    lastElement = true
                )
            }
            is PriceDetailsState.NotAvailable -> {
                // The 20dp gap above the seller notice is larger than the 8dp gap used above the
                // item rows in the Full branch.
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    ),
                    text = stringResource(id = R.string.returns_overview_details_seller_text),
                    style = P3,
                    textAlign = TextAlign.Start
                )
                // This 12dp spacer adds to the column's 16dp bottom padding, giving 28dp of space
                // below the notice.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
