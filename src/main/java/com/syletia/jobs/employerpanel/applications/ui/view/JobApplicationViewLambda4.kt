/*
 * Renders JobApplicationView for a CANCELLED Dummy.jobApplication whose candidate description is
 * null rather than empty, with click handlers that do nothing.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda4() {
    // Only the description is nulled; the rest of the candidate is copied from the sample.
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            candidateStatus = JobApplicationCandidateStatus.CANCELLED,
            candidate = Dummy.jobApplication.candidate.copy(description = null)
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
