package com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.generatecv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

/** Below this completeness (percent) the CV made from the profile is not offered yet: the panel asks to fill it first. */
private const val GENERATE_CV_MIN_COMPLETENESS = 50

/**
 * Makes a CV from the profile; a profile filled less than [GENERATE_CV_MIN_COMPLETENESS] gets an alert instead, closed
 * or left for editing the profile.
 */
@Composable
fun ProfileCardGenerateCVPanel(
    profileCompleteness: Int,
    onGenerateCvListener: () -> Unit,
    onCloseCvAlertListener: () -> Unit,
    onProfileEditListener: () -> Unit,
) {
    var alert by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.cp_generate_cv_title))
        TextButton(onClick = { if (profileCompleteness < GENERATE_CV_MIN_COMPLETENESS) alert = true else onGenerateCvListener() }) {
            Text(stringResource(R.string.cp_generate_cv_button))
        }
    }
    if (alert) {
        AlertDialog(
            onDismissRequest = { alert = false; onCloseCvAlertListener() },
            text = { Text(stringResource(R.string.cp_generate_cv_incomplete)) },
            confirmButton = { TextButton(onClick = { alert = false; onProfileEditListener() }) { Text(stringResource(R.string.cp_generate_cv_edit)) } },
            dismissButton = { TextButton(onClick = { alert = false; onCloseCvAlertListener() }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
