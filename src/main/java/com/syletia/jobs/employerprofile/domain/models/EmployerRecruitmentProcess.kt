package com.syletia.jobs.employerprofile.domain.models

/**
 * One of the employer's recruitment processes, with its steps in order.
 */
data class EmployerRecruitmentProcess(
    val id: String,
    val recruitmentName: String?,
    val recruitmentSteps: List<RecruitmentStep>
)
