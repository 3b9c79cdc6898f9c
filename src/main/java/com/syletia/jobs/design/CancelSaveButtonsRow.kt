package com.syletia.jobs.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.ui.R

/**
 * A sheet's closing row: cancel, and save while saveButtonEnabled.
 */
@Composable
fun CancelSaveButtonsRow(
    modifier: Modifier = Modifier,
    saveButtonEnabled: Boolean,
    closeAction: () -> Unit,
    saveAction: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OlxSecondaryButton(text = stringResource(R.string.cancel), modifier = Modifier.weight(1f), onClick = closeAction)
        OlxPrimaryButton(
            text = stringResource(R.string.save),
            modifier = Modifier.weight(1f),
            enabled = saveButtonEnabled,
            onClick = saveAction
        )
    }
}
