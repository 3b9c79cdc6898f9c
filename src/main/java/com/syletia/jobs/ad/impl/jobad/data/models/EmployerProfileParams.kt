package com.syletia.jobs.ad.impl.jobad.data.models

import com.syletia.jobs.employerprofile.domain.models.CompanyInfo

/**
 * The job offer's employer UUID and GDPR clause with the flags that decide whether the ad shows
 * them.
 */
data class EmployerProfileParams(
    val employerUuid: String?,
    val gdprClause: String?,
    val employerProfileEnabled: Boolean,
    val gdprEnabled: Boolean,
    val companyInfoSection: CompanyInfo? = null
)
