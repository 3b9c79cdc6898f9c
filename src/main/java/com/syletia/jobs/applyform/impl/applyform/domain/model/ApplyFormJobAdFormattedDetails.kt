package com.syletia.jobs.applyform.impl.applyform.domain.model

/**
 * The ad's salary, contract, working schedule and location as the apply form shows them.
 */
data class ApplyFormJobAdFormattedDetails(
    val salary: String,
    val employmentType: String?,
    val workingSchedule: String?,
    val location: String,
)
