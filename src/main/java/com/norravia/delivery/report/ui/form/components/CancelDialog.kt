/*
 * Shows a centered confirmation dialog for cancelling, built on Material's AlertDialog with a
 * title, a description and two buttons whose texts all come from string resources. It holds no
 * state, so the caller decides when it is shown and must stop composing it after either callback
 * fires. Back press, an outside tap and the tertiary button all go to onDismissCancel, while only
 * the primary button calls onConfirmCancel.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * The modifier comes first with a default, so callers pass the two callbacks by name; the dialog
 * stays on screen until the caller removes it.
 */
@Composable
fun CancelDialog(
    modifier: Modifier = Modifier,
    onDismissCancel: () -> Unit,
    onConfirmCancel: () -> Unit
) {
    // Both buttons sit in the confirmConfirm slot so they share one padded row; the empty
    // dismissButton leaves the dialog with no second slot.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissCancel,
        dismissButton = {},
        title = {
            Text(
                text = stringResource(R.string.sd_cancel_dialog_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = h3.bold(),
            )
        },
        text = {
            Text(
                text = stringResource(R.string.sd_cancel_dialog_description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = p3,
            )
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // This button reuses onDismissCancel, so pressing it acts the same as tapping
                // outside the dialog or pressing back.
                OlxTertiaryButton(
                    onClick = onDismissCancel,
                    text = stringResource(R.string.sd_cancel_dialog_cancel_btn_text)
                )
                // This is the only path to onConfirmCancel.
                OlxPrimaryButton(
                    text = stringResource(
                        R.string.sd_cancel_dialog_confirm_btn_text
                    ), onClick = onConfirmCancel
                )
            }

        })
}

@PreviewLightDark
@Composable
private fun PreviewCancelDialog() {
    // OlxTheme wraps the preview so the dialog renders under the design-system theme.
    OlxTheme {
        // The callbacks are no-ops because the preview has no state to change.
        CancelDialog(
            onDismissCancel = {}, onConfirmCancel = {}
        )
    }
}
