/*
 * Holds a candidate's name and contact details, with a combined full name.
 */
package com.syletia.jobs.candidateprofile.model

data class CPBasicInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String?,
    val yearOfBirth: Int? = null
) {
    val fullName: String get() = "$firstName $lastName"
    /**
     * True only when all four text fields are non-blank, so a null phone or email gives false.
     */
    fun isCandidateDatabaseBasicInfoAvailable() =
        firstName.isNotBlank() && lastName.isNotBlank() &&
        phoneNumber?.isNotBlank() == true && emailAddress?.isNotBlank() == true

    companion object {
        val empty get() = CPBasicInfo("", "", null, null)
    }
}
