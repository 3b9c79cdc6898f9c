/*
 * Forwards an ad id and a source string, in that order, to openAdActivity on the fragment's view
 * model.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class DashboardComposeFragmentOnCreateView1110(private val fragment: DashboardComposeFragment) :
    (String, String) -> Unit {
    override fun invoke(adId: String, source: String) {
        fragment.vm.openAdActivity(adId, source)
    }
}
