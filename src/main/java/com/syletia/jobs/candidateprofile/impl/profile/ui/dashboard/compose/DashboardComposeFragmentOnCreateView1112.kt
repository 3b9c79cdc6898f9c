/*
 * A no-argument callback that asks the fragment's view model to open the preferences tab.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class DashboardComposeFragmentOnCreateView1112(private val fragment: DashboardComposeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.vm.openPreferencesTab()
    }
}
