package com.syletia.jobs.ad.impl.jobad.domain.model

/**
 * Class response for employer details returned by domain.
 */
data class JobAdEmployerDetails(
    val isEmployerVerified: Boolean,
    val description: String?,
    val companyName: String?,
    val bannerUrl: String?,
    val logoUrl: String?,
    val params: EmployerParams,
    val gdprClause: String?,
)
