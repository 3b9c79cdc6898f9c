/*
 * Renders JobApplicationView for the Dummy.jobApplication sample with its rate forced to
 * JobApplicationRate.UNDEFINED; both click handlers are empty lambdas, so taps do nothing.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationViewLambda1() {
    JobApplicationView(
        jobApplication = Dummy.jobApplication.copy(
            rate = JobApplicationRate.UNDEFINED
        ),
        onJobApplicationClick = {},
        onApplicationStatusClick = {}
    )
}
