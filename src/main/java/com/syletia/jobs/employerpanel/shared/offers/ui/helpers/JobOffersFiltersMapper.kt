/*
 * Turns the offers screen's filter state into JobOffersParams, the type that JobOffersParamsMapper
 * takes.
 */
package com.syletia.jobs.employerpanel.shared.offers.ui.helpers

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFilterStatus
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters

class JobOffersFiltersMapper {

    /**
     * A blank phrase searches nothing; "all" asks for offers of any status.
     */
    fun mapJobOffersParams(filters: JobOffersFilters) = JobOffersParams(
        phrase = filters.phrase.takeIf { it.isNotBlank() },
        sort = filters.sort,
        status = when (filters.status) {
            // Null, not a status, stands for all offers. JobOffersParamsMapper then leaves active
            // out of the input, so the query does not filter by status.
            JobOfferFilterStatus.ALL -> null
            JobOfferFilterStatus.ACTIVE -> JobOfferStatus.ACTIVE
            JobOfferFilterStatus.INACTIVE -> JobOfferStatus.INACTIVE
        },
    )
}
