package com.syletia.jobs.employerprofile.joboffers.data.model

import com.norravia.common.data.openapi.Ad
import com.norravia.listing.Pagination

/**
 * One page of the employer's offers; the pagination's next link leads to the following page.
 */
data class JobOfferList(
    val data: List<Ad>?,
    val pagination: Pagination?,
)
