/*
 * Draws a full-width button column on the secondary global background, with a primary button above
 * a tertiary cancel button, and adds buyer and seller previews. The isSeller flag changes only the
 * primary button's label. Its click always goes to confirmReturn, and the cancel click goes to
 * cancelButtonOnClick. The section keeps no state, so callers own both actions.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * Buyer preview: isSeller false picks the confirm-details label for the primary button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBuyer() {
    OlxTheme {
        SwitchToConfirmedPageButtonsSection(
            isSeller = false,
            cancelButtonOnClick = {},
            confirmReturn = {}
        )
    }
}

/**
 * Seller preview: isSeller true picks the navigate-to-confirmed-page label instead.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSeller() {
    OlxTheme {
        SwitchToConfirmedPageButtonsSection(
            isSeller = true,
            cancelButtonOnClick = {},
            confirmReturn = {}
        )
    }
}

@Composable
fun SwitchToConfirmedPageButtonsSection(
    cancelButtonOnClick: () -> Unit,
    confirmReturn: () -> Unit,
    isSeller: Boolean
) {
    // Only this string id depends on the role; for example, isSeller true yields
    // sd_returns_navigate_to_confirmed_page, while false yields sd_returns_confirm_details.
    val textRes = if (isSeller) {
        R.string.sd_returns_navigate_to_confirmed_page
    } else {
        R.string.sd_returns_confirm_details
    }
    Column(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalSecondary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this button takes 16dp top padding, which spaces the pair from the column's top
        // edge.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            text = stringResource(id = textRes),
            onClick = confirmReturn
        )

        // With no top padding, this button sits directly below the primary one, and its label is
        // the buyer cancel string even when isSeller is true.
        OlxTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            text = stringResource(
                R.string.sd_returns_confirmation_buyer_cancel
            ),
            onClick = cancelButtonOnClick
        )
    }
}
