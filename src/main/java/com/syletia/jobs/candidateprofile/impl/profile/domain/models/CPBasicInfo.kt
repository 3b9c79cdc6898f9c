/*
 * Holds a candidate's basic profile data and derives whether it is complete enough for the
 * candidate database.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CPBasicInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String?,
    val yearOfBirth: Int?,
) {
    /**
     * Year of birth is ignored. For example, firstName "Ana", lastName "Kos", phone "123" and
     * email null gives false.
     */
    val isCandidateDatabaseBasicInfoAvailable: Boolean
        get() = firstName.isNotBlank() &&
                lastName.isNotBlank() &&
                !phoneNumber.isNullOrBlank() &&
                !emailAddress.isNullOrBlank()
}
