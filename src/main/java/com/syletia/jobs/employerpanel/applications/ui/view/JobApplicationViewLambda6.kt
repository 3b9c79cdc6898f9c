/*
 * Renders JobApplicationView for a Dummy.jobApplication that combines status REJECTED with
 * candidate status REAPPLIED.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda6() {
    // Callbacks are empty lambdas; the rate, the flags and the candidate keep their sample values
    // because copy names only the two status fields.
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            status = JobApplicationStatus.REJECTED,
            candidateStatus = JobApplicationCandidateStatus.REAPPLIED
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
