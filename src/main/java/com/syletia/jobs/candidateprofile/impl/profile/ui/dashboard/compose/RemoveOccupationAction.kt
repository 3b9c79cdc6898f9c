/*
 * Callback that takes an occupation string and hands it to the fragment's removeOccupation as
 * received, without any checks here.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

private class RemoveOccupationAction(private val fragment: DashboardComposeFragment) : (String) -> Unit {
    override fun invoke(item: String) {
        fragment.removeOccupation(item)
    }
}
