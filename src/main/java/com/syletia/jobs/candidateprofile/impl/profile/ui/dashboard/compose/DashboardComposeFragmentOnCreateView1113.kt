/*
 * A no-argument callback that calls the fragment's open-profile handler, always passing true.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class DashboardComposeFragmentOnCreateView1113(private val fragment: DashboardComposeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.onOpenProfileButtonClicked(true)
    }
}
