/*
 * Renders JobApplicationView for an APPLIED Dummy.jobApplication with the reviewed-profile,
 * alert-notice and favorite flags all true and an OK rate.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda3() {
    // Both handlers are no-op lambdas, and fields not named in copy, including the candidate, keep
    // their Dummy.jobApplication values.
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            candidateStatus = JobApplicationCandidateStatus.APPLIED,
            hasSeekerReviewedProfile = true,
            hasAlertNotice = true,
            isFavorite = true,
            rate = JobApplicationRate.OK
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
