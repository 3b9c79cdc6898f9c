/*
 * Zero-argument callback that delegates to the fragment's notifications settings method; it holds
 * nothing beyond the fragment reference.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

private class OpenMyOlxNotificationsSettingsAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.openMyOlxNotificationsSettingsAction()
    }
}
