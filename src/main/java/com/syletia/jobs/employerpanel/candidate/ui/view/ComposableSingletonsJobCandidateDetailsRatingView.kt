/*
 * Holds a composable lambda that renders the rating view for the dummy application with
 * default-constructed actions.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

internal val ratingViewLambda1: @Composable () -> Unit = {
    JobCandidateDetailsRatingView(
        Dummy.jobCandidateApplication,
        JobCandidateDetailsActions(),
    )
}
