package com.syletia.jobs.ad.impl.jobad.domain.model

import com.syletia.jobs.employerprofile.domain.models.CompanyInfo

/**
 * The employer's profile on the job ad: whether it has one to open, its UUID and its company
 * section once fetched.
 */
data class EmployerParams(
    val hasProfile: Boolean,
    val employerUuid: String?,
    val companyInfoSection: CompanyInfo? = null
)
