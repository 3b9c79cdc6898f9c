/*
 * Draws the loyalty balance card: a header row with a brand-coloured label and a history button, a
 * 16dp gap, then the balance number next to a token icon. The composable holds no state of its
 * own, so the caller supplies the number, decides whether history can be opened and handles the
 * click.
 */
package com.norravia.loyaltyhub.impl.hub.section.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h4
import com.norravia.loyaltyhub.impl.R as LoyaltyHubR
import com.norravia.ui.R

@Composable
fun Balance(balance: Int, showHistoryEnabled: Boolean, onShowHistory: () -> Unit) {
    // Background comes before padding in the modifier chain, so the 16dp inset area is also
    // painted white.
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween with full width pins the label to the start edge and the history button to
        // the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.loyalty_hub_balance_have),
                style = h4.bold()
                    .copy(color = tokens.text.textBrandPrimary)
            )
            // The callback is passed through untouched; when showHistoryEnabled is false the
            // button is disabled, so the caller owns that state.
            OlxTertiaryButton(
                text = stringResource(id = R.string.loyalty_hub_balance_show_history),
                enabled = showHistoryEnabled,
                onClick = onShowHistory
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Int is shown raw with no grouping or locale formatting, so 12500 appears as
            // "12500" and a negative value keeps its minus sign.
            Text(
                text = balance.toString(),
                style = h1.bold().copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription marks the token icon as decorative for accessibility
            // services.
            Image(
                painter = painterResource(LoyaltyHubR.drawable.ic_token),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
    }
}
