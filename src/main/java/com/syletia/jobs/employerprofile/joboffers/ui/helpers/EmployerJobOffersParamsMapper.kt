/*
 * Turns the screen's filter selections into request parameters for the job-offer list. A missing
 * city becomes CITY_ID_ALL and an empty search phrase becomes null.
 */
package com.syletia.jobs.employerprofile.joboffers.ui.helpers

import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.ui.model.EmployerJobOffersFilters
import javax.inject.Inject

class EmployerJobOffersParamsMapper @Inject constructor() {

    fun mapToParams(filters: EmployerJobOffersFilters): JobOfferListParams {
        // Arguments are positional, so they must follow the constructor's order: category id, city
        // id, phrase.
        return JobOfferListParams(
            filters.categoryFilter?.id,
            filters.cityFilter?.id ?: CITY_ID_ALL,
            filters.searchPhrase.takeIf { phrase -> phrase.isNotEmpty() }
        )
    }

    private companion object {
        const val CITY_ID_ALL = "0"
    }
}
