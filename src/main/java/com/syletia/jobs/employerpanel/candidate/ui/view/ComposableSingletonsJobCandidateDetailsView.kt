/*
 * Holds a composable lambda that renders the full candidate details view with the job marked as
 * loading, the dummy application, a default-constructed note-edit state and default actions.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

internal val detailsViewLambda1: @Composable () -> Unit = {
    JobCandidateDetailsView(
        isLoadingJob = true,
        application = Dummy.jobCandidateApplication,
        jobCandidateDetailsEditNote = JobCandidateDetailsEditNote(),
        actions = JobCandidateDetailsActions(),
    )
}
