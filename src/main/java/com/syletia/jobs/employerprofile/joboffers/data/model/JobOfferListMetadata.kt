package com.syletia.jobs.employerprofile.joboffers.data.model

/**
 * The offers' metadata: how many there are and the city and category facets.
 */
data class JobOfferListMetadata(
    val totalElements: Int?,
    val cityFacets: List<JobOfferFacet>?,
    val categoriesFacets: List<JobOfferFacet>?,
) {
    val totalCount: Int? get() = totalElements

    val categoryFacets: List<JobOfferFacet>? get() = categoriesFacets
}
