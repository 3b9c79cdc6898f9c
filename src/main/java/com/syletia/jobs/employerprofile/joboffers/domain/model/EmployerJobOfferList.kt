/*
 * Pairs an optional list of employer job offers with an optional total count.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.model

data class EmployerJobOfferList(
    val jobOffers: List<EmployerJobOffer>? = null,
    val totalCount: Int? = null,
)
