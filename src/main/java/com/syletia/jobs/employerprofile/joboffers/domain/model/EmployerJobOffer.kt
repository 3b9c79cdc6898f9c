/*
 * Holds one employer job offer built from an ad, with promoted and matched flags that default to
 * false when omitted.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.model

import com.norravia.common.data.openapi.User

data class EmployerJobOffer(
    val id: String,
    val url: String,
    val title: String,
    val user: User,
    val userLogo: String?,
    val isPromoted: Boolean = false,
    val isMatched: Boolean = false,
    val employerJobOfferDetails: EmployerJobOfferDetails
)
