/*
 * Shows a candidate's note section in the employer panel: a heading, a read-only multi-line field
 * holding the note content with a hint placeholder, and a right-aligned date label. Editing is not
 * done in place. `onValueChange` discards input, and tapping the field calls the caller's
 * `showEditNoteAction`. Test tags mark the container, the field and the date so UI tests can find
 * them.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication

/**
 * Limits how many lines the read-only field shows for a long note.
 */
private const val MAX_LINES = 3

/**
 * Public test tags so UI tests can locate the section, the note field and the date label.
 */
const val NOTE_DETAILS = "NoteDetails"
const val NOTE = "Note"
const val NOTE_DATE = "NoteDate"

@PreviewLightDark
@Composable
private fun JobCandidateDetailsNotePreview() {
    // Preview renders the section with sample application data and a no-op edit callback.
    OlxTheme {
        JobCandidateDetailsNoteView(
            details = PreviewJobCandidateApplication,
            showEditNoteAction = {}
        )
    }
}

@Composable
fun JobCandidateDetailsNoteView(
    details: JobCandidateApplication,
    showEditNoteAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .testTag(NOTE_DETAILS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ep_candidate_details_note),
            modifier = Modifier.padding(vertical = 8.dp),
            style = p3.copy(color = tokens.text.textGlobalPrimary)
        )
        // A null note is passed as an empty string, because the field needs a non-null value.
        OlxTextField(
            value = details.note.content ?: "",
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { showEditNoteAction() })
                .testTag(NOTE),
            placeholder = {
                Text(
                    text = stringResource(id = R.string.ep_candidate_details_note_hint),
                    style = p2.copy(
                        color = tokens.text.textGlobalPrimary
                    )
                )
            },
            readOnly = true,
            maxLines = MAX_LINES,
            textStyle = p2.copy(color = tokens.text.textGlobalPrimary),
            singleLine = false
        )
        // The date appears only when the content is non-null and non-empty, so both null and ""
        // hide it. If `updatedAt` is null while content exists, `orEmpty()` gives an empty label
        // instead.
        details.note.content?.let {
            if (it.isNotEmpty()) {
                Text(
                    text = details.note.updatedAt.orEmpty(),
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag(NOTE_DATE),
                    style = p4.copy(
                        color = tokens.text.textGlobalSecondary
                    )
                )
            }
        }
    }
}
