package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFiltersActions
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters

// Preview content: default filters and actions with ten offers
internal val jobOffersFiltersPreviewContent: @Composable () -> Unit = {
    val jobOffersFilters = JobOffersFilters()
    val jobOfferFiltersActions = JobOfferFiltersActions()
    JobOffersFiltersView(
        jobOffersFilters = jobOffersFilters,
        offersSize = 10,
        jobOfferFiltersActions = jobOfferFiltersActions
    ) {
    }
}
