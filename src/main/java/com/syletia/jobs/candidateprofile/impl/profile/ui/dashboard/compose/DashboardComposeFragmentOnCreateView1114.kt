/*
 * Handles the dashboard switch by recording the same tracking event on every call, whichever value
 * arrives. It then passes the enabled value to updateDashboardSettings on the view model.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class DashboardComposeFragmentOnCreateView1114(private val fragment: DashboardComposeFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.tracker.trackEvent(
            "jobs_disable_matched_offers_reenable",
            "jobs_dashboard"
        )
        fragment.vm.updateDashboardSettings(enabled)
    }
}
