/*
 * Renders a form's single full-width send button on the global primary background, with its
 * enabled state and click handling supplied by the caller. A private preview shows it enabled, in
 * light and dark modes.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark

/**
 * Holds no state: the enabled flag and click callback pass straight through to the button.
 */
@Composable
fun ActionButtonsSection(
    isSendButtonEnabled: Boolean,
    onClickSend: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background is chained after the caller's modifier, so any padding the caller passes sits
    // outside the painted background.
    Column(
        modifier = modifier.background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fills the Column's width, which is bounded by whatever width the caller's modifier
        // gives.
        OlxPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = com.norravia.ui.R.string.sd_btn_form_submit),
            enabled = isSendButtonEnabled,
            variant = ButtonVariant.BIG,
            onClick = onClickSend
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewExperimentActionButtonsSection() {
    OlxTheme {
        ActionButtonsSection(
            isSendButtonEnabled = true,
            onClickSend = {}
        )
    }
}
