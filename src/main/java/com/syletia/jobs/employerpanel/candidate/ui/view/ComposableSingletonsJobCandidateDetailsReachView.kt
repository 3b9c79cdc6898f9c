/*
 * Holds two composable lambdas that render the reach view, each passing null as the first argument
 * and default-constructed actions.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

/**
 * Uses the dummy application unchanged.
 */
internal val reachViewLambda1: @Composable () -> Unit = {
    JobCandidateDetailsReachView(
        null,
        Dummy.jobCandidateApplication,
        JobCandidateDetailsActions(),
    )
}
/**
 * Uses a copy of the dummy application with the rating set to one star and the candidate's phone
 * numbers set to null.
 */
internal val reachViewLambda2: @Composable () -> Unit = {
    JobCandidateDetailsReachView(
        null,
        Dummy.jobCandidateApplication.copy(
            ratingStars = 1,
            candidate = Dummy.jobCandidateApplication.candidate.copy(
                phoneNumbers = null,
            ),
        ),
        JobCandidateDetailsActions(),
    )
}
