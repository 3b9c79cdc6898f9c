/*
 * Shows a confirmation panel for accepting a return, with a centred bold title, a description, an
 * underlined terms line and a full-width primary button, stacked from top to bottom. It keeps no
 * state of its own, and the caller owns both actions. Tapping the terms line calls
 * onClickTermsAndConditions, and the button calls onConfirm.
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun AcceptReturnConfirmation(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onClickTermsAndConditions: () -> Unit
) {
    // The caller's modifier reaches only this Column. Each child builds its own fresh Modifier, so
    // the caller cannot change the sizing inside.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The Column aligns its children to the start, so the text is centred by making it fill
        // the width and then using TextAlign.Center.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sd_claims_confirm_accept_return_title),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = bold(h4)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sd_claims_confirm_accept_return_description),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = p3
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The clickable covers the whole full-width row, so a tap anywhere across that line, even
        // outside the glyphs, opens the terms.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickTermsAndConditions),
            text = stringResource(R.string.sd_claims_confirm_accept_return_tc),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = p3,
            textDecoration = TextDecoration.Underline
        )

        Spacer(modifier = Modifier.height(24.dp))

        // onConfirm is passed through unchanged, so each tap calls it directly.
        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sd_claims_accept_return),
            onClick = onConfirm,
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewAcceptReturnConfirmation() {
    OlxTheme {
        AcceptReturnConfirmation(onConfirm = {}, onClickTermsAndConditions = {})
    }
}
