/*
 * Renders JobApplicationView for a Dummy.jobApplication in FOR_CONTACT status with REAPPLIED
 * candidate status, an OK rate, and the reviewed-profile, alert-notice and favorite flags all
 * true.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda7() {
    // Unlike the REJECTED and REAPPLIED sample, this one also sets the rate and every flag; the
    // click handlers stay empty, so taps have no effect.
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            status = JobApplicationStatus.FOR_CONTACT,
            candidateStatus = JobApplicationCandidateStatus.REAPPLIED,
            rate = JobApplicationRate.OK,
            hasSeekerReviewedProfile = true,
            hasAlertNotice = true,
            isFavorite = true
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
