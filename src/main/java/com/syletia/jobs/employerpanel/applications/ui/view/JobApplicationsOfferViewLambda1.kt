/*
 * Renders JobApplicationsOfferView for the unmodified Dummy.jobOffer, with a details navigation
 * callback that does nothing.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Composable()
internal fun jobApplicationsOfferViewLambda1() {
    JobApplicationsOfferView(
        offer = Dummy.jobOffer,
        navigateToJobOfferDetails = {}
    )
}
