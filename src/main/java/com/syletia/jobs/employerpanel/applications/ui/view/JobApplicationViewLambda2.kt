/*
 * Renders JobApplicationView for a Dummy.jobApplication variant with limited credits, an undefined
 * rate, APPLIED candidate status and an empty candidate description.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda2() {
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            hasUnlimitedCredits = false,
            rate = JobApplicationRate.UNDEFINED,
            candidateStatus = JobApplicationCandidateStatus.APPLIED,
            candidate = Dummy.jobApplication.candidate.copy(
                description = ""
            )
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
