/*
 * Renders JobApplicationView for Dummy.jobApplication with candidate status REMOVED and every
 * other field unchanged; both click callbacks are empty, so interaction has no effect.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda5() {
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            candidateStatus = JobApplicationCandidateStatus.REMOVED
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
