package com.syletia.jobs.employerprofile.joboffers.data.model

/**
 * The offers list's filters (category, city, phrase). On the first load the totals' request also
 * asks for the offers' ids.
 */
data class JobOfferListParams(
    val categoryId: String?,
    val locationId: String?,
    val searchPhrase: String?,
    val isFirstLoad: Boolean = false,
) {
    val shouldGetOffersIds: Boolean get() = isFirstLoad
}
