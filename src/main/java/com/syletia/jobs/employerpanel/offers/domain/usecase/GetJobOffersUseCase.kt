package com.syletia.jobs.employerpanel.offers.domain.usecase

import com.syletia.jobs.employerpanel.offers.data.paging.JobOffersPagerProvider
import com.syletia.jobs.employerpanel.offers.domain.model.JobOffers
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams
import javax.inject.Inject

/**
 * The employer's offers matching [JobOffersParams], paged: a new pager for each filter set.
 */
class GetJobOffersUseCase @Inject constructor(
    private val pagerProvider: JobOffersPagerProvider,
) {

    operator fun invoke(filters: JobOffersParams): JobOffers =
        JobOffers(pagingDataFlow = pagerProvider.providePager(filters).pager.flow)
}
