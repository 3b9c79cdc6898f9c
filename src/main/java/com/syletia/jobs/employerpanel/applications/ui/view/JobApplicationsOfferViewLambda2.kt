/*
 * Renders JobApplicationsOfferView for Dummy.jobOffer with its renewal status set to
 * JobOfferStatus.INACTIVE; the navigate-to-details callback is an empty lambda, so taps go
 * nowhere.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus

@Composable()
internal fun jobApplicationsOfferViewLambda2() {
    JobApplicationsOfferView(
        offer = Dummy.jobOffer.copy(
            renewalStatus = JobOfferStatus.INACTIVE
        ),
        navigateToJobOfferDetails = {}
    )
}
