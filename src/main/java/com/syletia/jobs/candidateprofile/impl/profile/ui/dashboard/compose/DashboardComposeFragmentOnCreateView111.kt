/*
 * Adapts a Boolean callback to the fragment's profile-tooltip click handler, passing the flag
 * through unchanged.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class DashboardComposeFragmentOnCreateView111(private val fragment: DashboardComposeFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.onProfileTooltipButtonClicked(value)
    }
}
