/*
 * Draws a full-width button column on the secondary global background, with a review-details
 * primary button above a cancel tertiary button. Each click is passed unchanged to the caller's
 * lambda. There is no branching and no state.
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
 * The preview passes no-op lambdas by name, in an order that differs from the declaration.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewButtonsSection() {
    OlxTheme {
        SwitchToSummaryPageButtonsSection(
            onClickCancel = {},
            onClickReviewDetails = {}
        )
    }
}

/**
 * Callers decide what review and cancel do; this section only places the two buttons and their
 * fixed labels.
 */
@Composable
fun SwitchToSummaryPageButtonsSection(
    onClickReviewDetails: () -> Unit,
    onClickCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = tokens.global.backgroundGlobalSecondary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp top padding here separates the primary button from the column's top edge, and
        // its start and end padding match the cancel button's, so both buttons share one width.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            text = stringResource(
                R.string.sd_returns_confirmation_buyer_review_details
            ),
            onClick = onClickReviewDetails
        )

        // Without top padding, this button sits flush under the primary one, and its label reuses
        // the buyer cancel string.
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
            onClick = onClickCancel
        )
    }
}
