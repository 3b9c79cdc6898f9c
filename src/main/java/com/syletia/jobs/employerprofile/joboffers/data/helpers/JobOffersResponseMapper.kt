/*
 * Converts a JobOffersResponse into a JobOfferList through mapToModel extensions on each offer and
 * on the pagination.
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers

import com.norravia.listing.mappers.mapToModel
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferList
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOffersResponse
import javax.inject.Inject

class JobOffersResponseMapper @Inject constructor() {
    /**
     * A null data or pagination field stays null rather than becoming empty.
     */
    fun mapToJobOffersList(response: JobOffersResponse): JobOfferList {
        return JobOfferList(
            data = response.data?.map { it.mapToModel() },
            pagination = response.pagination?.mapToModel()
        )
    }
}
