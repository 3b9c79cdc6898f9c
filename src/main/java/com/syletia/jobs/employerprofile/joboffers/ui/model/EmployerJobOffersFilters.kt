package com.syletia.jobs.employerprofile.joboffers.ui.model

import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOfferCategory
import com.syletia.jobs.employerprofile.joboffers.domain.model.JobOffersCity

/**
 * The filters applied to the employer's offers; none by default.
 */
data class EmployerJobOffersFilters(
    val categoryFilter: JobOfferCategory? = null,
    val cityFilter: JobOffersCity? = null,
    val searchPhrase: String = "",
)
