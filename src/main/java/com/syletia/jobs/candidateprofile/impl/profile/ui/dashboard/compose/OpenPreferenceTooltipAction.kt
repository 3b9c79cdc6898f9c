/*
 * Tooltip click handler that passes the clicked View unchanged to the fragment, so the fragment
 * receives the exact view that was tapped.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import android.view.View

internal class OpenPreferenceTooltipAction(private val fragment: DashboardComposeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onOpenPreferenceTooltipButtonClicked(view)
    }
}
