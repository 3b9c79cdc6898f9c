/*
 * Handles the add-occupation action by logging a tracking event first and then showing a new
 * PreferencesOccupancyEditFragment on the fragment's parent fragment manager.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit.PreferencesOccupancyEditFragment

internal class DashboardComposeFragmentOnCreateView1111(private val fragment: DashboardComposeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.tracker.trackEvent(
            "jobs_add_preferred_position", "jobs_dashboard"
        )
        // Passing null as the tag means this dialog cannot later be looked up by tag.
        PreferencesOccupancyEditFragment.newInstance().show(fragment.parentFragmentManager, null)
    }
}
