/*
 * Pairs an optional search id with a nullable observed flag.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.model

data class ObservedEmployer(
    val searchId: String?,
    val isObserved: Boolean?
)
