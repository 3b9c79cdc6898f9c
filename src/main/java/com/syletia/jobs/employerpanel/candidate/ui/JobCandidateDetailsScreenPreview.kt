/*
 * Builds a Compose tooling preview of the candidate details screen from one page of dummy
 * application data. The note and action objects are default-constructed.
 */
package com.syletia.jobs.employerpanel.candidate.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

internal object JobCandidateDetailsScreenPreview {

    @Preview
    @Composable
    fun Content() {
        // Only key 0 holds a loaded Success state. This matches the index 0 and count 1 passed
        // below, so the previewed page has data.
        val applicationsPages = mapOf(0 to JobCandidateDetailsPresenter.UiState.Success(Dummy.jobCandidateApplication))
        val editNote = JobCandidateDetailsEditNote()
        val actions = JobCandidateDetailsActions()
        // The empty lambdas make the screen's callbacks no-ops in the preview.
        JobCandidateDetailsScreen(
            applicationsPages,
            0,
            1,
            {},
            editNote,
            actions,
            {},
        )
    }
}
