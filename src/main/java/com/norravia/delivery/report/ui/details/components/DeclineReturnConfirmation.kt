/*
 * Renders the panel that confirms declining a return. It shows a centered bold title, a paragraph
 * with an underlined phrase that calls onClickTermsAndConditions when tapped, a paragraph with a
 * bolded phrase, and a full-width button that calls onClickDeclineReturn. The composable keeps no
 * state of its own and only forwards taps to the two handlers the caller supplies.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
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
import com.norravia.design.components.underline
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold

import com.norravia.ui.R

/**
 * The modifier parameter is applied only to the outer Column. Each child builds its own
 * Modifier.fillMaxWidth, so the centered text alignment spans the whole width.
 */
@Composable
fun DeclineReturnConfirmation(
    modifier: Modifier = Modifier,
    onClickDeclineReturn: () -> Unit,
    onClickTermsAndConditions: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.sd_claims_reject_return_title),
            modifier = Modifier.fillMaxWidth(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = H4.bold()
        )

        Spacer(Modifier.height(24.dp))

        // The clickable is attached to the whole Text, not just the underlined phrase, so a tap
        // anywhere in this paragraph calls onClickTermsAndConditions.
        Text(
            text = underline(
                text = stringResource(R.string.sd_claims_reject_return_p1),
                underlinePhrase = listOf(stringResource(R.string.sd_claims_reject_return_p1_underline))
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickTermsAndConditions() },
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = P3,
        )

        Spacer(Modifier.height(8.dp))

        // This bold is the String extension that emphasizes the listed phrases. The title uses
        // H4.bold(), a different imported bold that acts on the text style.
        Text(
            text = stringResource(R.string.sd_claims_reject_return_p2).bold(
                textsToBold = listOf(stringResource(R.string.sd_claims_reject_return_p2_bold))
            ),
            modifier = Modifier.fillMaxWidth(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = P3,
        )

        Spacer(Modifier.height(24.dp))

        // onClickDeclineReturn is passed straight through, so every tap invokes it directly.
        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sd_claims_decline_return),
            onClick = onClickDeclineReturn
        )
    }
}

/**
 * PreviewLightDark renders this preview in both light and dark modes, inside OlxTheme, with no-op
 * handlers.
 */
@PreviewLightDark
@Composable
private fun PreviewDeclineModal() {
    OlxTheme {
        DeclineReturnConfirmation(
            onClickDeclineReturn = {},
            onClickTermsAndConditions = {},
        )
    }
}
