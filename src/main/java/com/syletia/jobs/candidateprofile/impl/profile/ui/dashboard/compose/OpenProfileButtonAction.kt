/*
 * Forwards the profile button click to the fragment, always passing false as its single argument.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class OpenProfileButtonAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onOpenProfileButtonClicked(false)
    }
}
