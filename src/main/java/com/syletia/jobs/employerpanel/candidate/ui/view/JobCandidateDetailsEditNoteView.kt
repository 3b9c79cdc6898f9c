/*
 * Renders an editor for the employer's note on a candidate: a scrollable column with a
 * length-limited text field and a warning-style hint row below it. The displayed text and error
 * state come only from the passed JobCandidateDetailsEditNote, and each edit is handed to
 * actions.onEditNote, so the caller must feed the new content back in for typed text to appear.
 * The string constants are test tags on the column, text, counter and error so UI tests can find
 * those nodes. Three previews cover the filled, error and default states.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import com.syletia.jobs.employerpanel.views.LimitedTextField

/**
 * These are public test tags, so renaming a value breaks any test that looks nodes up by it.
 */
const val EDIT_NOTE = "EditNote"
const val EDIT_NOTE_COUNTER = "EditNoteCounter"
const val EDIT_NOTE_DETAILS = "EditNoteDetails"
const val EDIT_NOTE_ERROR = "EditNoteError"

/**
 * Preview of the normal state, where the text is present, the counter is shown and there is no
 * error.
 */
@PreviewLightDark
@Composable
private fun JobCandidateDetailsEditNotePreview() {
    OlxTheme {
        JobCandidateDetailsEditNoteView(
            editNote = JobCandidateDetailsEditNote(
                content = "Candidate has a great experience in programming",
                isError = false,
            ),
            actions =
                JobCandidateDetailsActions(
                    onEditNote = {},
                ),
        )
    }
}

/**
 * With isError set to true, the counter is hidden and the generic error text is shown instead.
 */
@PreviewLightDark
@Composable
private fun JobCandidateDetailsEditNoteErrorPreview() {
    OlxTheme {
        JobCandidateDetailsEditNoteView(
            editNote = JobCandidateDetailsEditNote(
                content = "Candidate has a great experience in programming",
                isError = true,
            ),
            actions =
                JobCandidateDetailsActions(
                    onEditNote = {},
                ),
        )
    }
}

/**
 * Builds the model from its default values to show the field before any note has been entered.
 */
@PreviewLightDark
@Composable
private fun JobCandidateDetailsEditNoteEmptyPreview() {
    OlxTheme {
        JobCandidateDetailsEditNoteView(
            editNote = JobCandidateDetailsEditNote(),
            actions =
                JobCandidateDetailsActions(
                    onEditNote = {},
                ),
        )
    }
}

@Composable
fun JobCandidateDetailsEditNoteView(
    editNote: JobCandidateDetailsEditNote,
    actions: JobCandidateDetailsActions,
) {
    // background comes before padding, so the 16dp inset is painted too. verticalScroll lets a
    // long note scroll inside the full-height column.
    Column(
        modifier =
            Modifier
                .background(color = tokens.global.backgroundGlobalPrimary)
                .padding(16.dp)
                .fillMaxHeight()
                .verticalScroll(state = rememberScrollState())
                .testTag(EDIT_NOTE_DETAILS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The counter and the error text never show together because showCounter is the negation
        // of isError. A null content is shown as an empty field through orEmpty.
        LimitedTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.ep_candidate_details_note),
            value = editNote.content.orEmpty(),
            showCounter = !editNote.isError,
            counterModifier = Modifier.testTag(EDIT_NOTE_COUNTER),
            isError = editNote.isError,
            errorText = stringResource(id = R.string.something_went_wrong),
            errorModifier = Modifier.testTag(EDIT_NOTE_ERROR),
            onValueChange = { content -> actions.onEditNote(content) },
            textModifier = Modifier.testTag(EDIT_NOTE),
        )
        // The hint is shown under the field whether or not there is an error.
        EditNoteDescription()
    }
}

@Composable
private fun EditNoteDescription() {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the text beside it.
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_warning_thick),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tokens.icon.iconBrandPrimary,
        )
        // The 8dp start padding keeps the text clear of the 16dp icon.
        Text(
            text = stringResource(id = R.string.ep_candidate_details_note_description),
            modifier = Modifier.padding(start = 8.dp),
            style = P3,
        )
    }
}
