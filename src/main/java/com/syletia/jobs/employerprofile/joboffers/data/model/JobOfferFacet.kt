package com.syletia.jobs.employerprofile.joboffers.data.model

/**
 * One facet value of the offers' metadata (a city or a category): its id, label and offer count.
 */
data class JobOfferFacet(
    val id: String?,
    val count: String?,
    val label: String?,
)
