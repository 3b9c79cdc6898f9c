/*
 * Zero-argument click handler that forwards straight to the fragment's CV options handler, adding
 * no logic of its own.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class OpenCvOptionsAction(private val fragment: DashboardComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onOpenCvOptionsClicked()
    }
}
