/*
 * A named step of a recruitment process, with an optional description.
 */
package com.syletia.jobs.employerprofile.domain.models

data class RecruitmentStep(
    val stepName: String,
    val stepDescription: String?
)
