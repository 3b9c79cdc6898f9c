/*
 * Renders a confirmation block for giving up a payout: a centered bold title, a centered body text
 * with one phrase emphasized, and a full-width primary button. The caller supplies onConfirm,
 * which the button invokes directly, and the component holds no state of its own.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

import com.norravia.ui.R

@Composable
fun GiveUpConfirmation(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the Column, while each child builds its own
    // full-width Modifier, so the three children are spaced 24dp apart and stretched across the
    // column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sd_claims_confirm_give_up_payout_title),
            style = h4.bold(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )

        // The phrase to emphasize comes from its own string resource and is passed to bold
        // together with the body text.
        Text(
            text = stringResource(R.string.sd_claims_confirm_give_up_payout_body).bold(
                textsToBold = listOf(stringResource(R.string.sd_claims_confirm_give_up_payout_body_bold)),
            ),
            style = p3,
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )

        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sd_claims_confirm_give_up_payout_button),
            onClick = onConfirm,
        )
    }
}

/**
 * The preview is rendered in both light and dark themes. Wrapping it in OlxTheme lets tokens and
 * typography resolve, and onConfirm does nothing.
 */
@PreviewLightDark
@Composable
private fun PreviewGiveUpConfirmation() {
    OlxTheme {
        GiveUpConfirmation(
            onConfirm = {},
        )
    }
}
