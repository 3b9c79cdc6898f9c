/*
 * Keeps one stored composable that draws JobApplicationRatingChooser with fixed inputs, so it
 * needs no real application data.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate

@Suppress("ktlint")
internal object JobApplicationRatingChooserLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        JobApplicationRatingChooser(
            availableRates = listOf(JobApplicationRate.OK),
            onCandidateRateChanged = {},
        )
    }
}
