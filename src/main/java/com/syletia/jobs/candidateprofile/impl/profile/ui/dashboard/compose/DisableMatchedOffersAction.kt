/*
 * Dashboard click handler that first records a disable event through the fragment's tracker and
 * then shows the recommendations turn-off dialog.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations.RecommendationsTurnOffDialog

private class DisableMatchedOffersAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.tracker.trackEvent(
            "jobs_disable_matched_offers",
            "jobs_dashboard"
        )
        // The dialog is shown with a null tag, so it cannot be looked up by tag afterwards.
        RecommendationsTurnOffDialog.newInstance().show(fragment.parentFragmentManager, null)
    }
}
