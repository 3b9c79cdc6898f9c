/*
 * Zero-argument callback that bypasses the fragment's own handlers and calls its view model
 * directly to open the visibility dialog.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class OpenVisibilitySettingsAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.vm.openVisibilitySettingsDialog()
    }
}
