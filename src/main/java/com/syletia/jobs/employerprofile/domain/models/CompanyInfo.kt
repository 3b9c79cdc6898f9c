package com.syletia.jobs.employerprofile.domain.models

/**
 * The company section that a job ad shows for an employer with a profile.
 */
data class CompanyInfo(
    val benefits: List<JobBenefit>? = null,
    val recruitmentProcess: List<EmployerRecruitmentProcess>? = null,
    val tagline: String? = null
)
