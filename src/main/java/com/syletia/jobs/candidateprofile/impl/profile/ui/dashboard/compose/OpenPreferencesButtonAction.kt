/*
 * Zero-argument callback that forwards the preferences button click to the fragment, holding only
 * the fragment reference.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class OpenPreferencesButtonAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onOpenPreferencesButtonClicked()
    }
}
