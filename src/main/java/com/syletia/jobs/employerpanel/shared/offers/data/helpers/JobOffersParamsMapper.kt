/*
 * Turns the domain offer filters into the Apollo OfferIdsInput.
 */
package com.syletia.jobs.employerpanel.shared.offers.data.helpers

import com.apollographql.apollo3.api.Optional
import com.syletia.jobs.employerpanel.shared.apollo.type.OfferIdsInput
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams

/**
 * Builds the offers query's input; a blank phrase or no status does not filter.
 */
class JobOffersParamsMapper {
    /**
     * Absent fields are left out of the request, but the order is always sent. For example, NEWEST
     * gives oldestFirst = false. A status of INACTIVE gives active = false, while a null status
     * leaves active out.
     */
    fun mapOffersIdsInput(params: JobOffersParams) = OfferIdsInput(
        phrase = Optional.presentIfNotNull(params.phrase?.takeIf { it.isNotBlank() }),
        oldestFirst = Optional.present(params.sort == JobOfferSort.OLDEST),
        active = Optional.presentIfNotNull(params.status?.let { it == JobOfferStatus.ACTIVE }),
    )
}
