/*
 * Zero-argument callback that only delegates to the fragment's location chooser; the fragment
 * reference is its only state.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

private class OpenLocationChooserAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.openLocationChooser()
    }
}
