package com.syletia.jobs.employerprofile.publicprofile.data.model

/**
 * One observed search that follows an employer: the search's id and the employer's user id.
 */
data class ObservedEmployerDetails(
    val searchId: String?,
    val employerId: String?,
)
