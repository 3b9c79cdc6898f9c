/*
 * Holds read-only first name, surname, phone number and email, and copies them into a mutable
 * CpBasicInfoInput for editing, carrying the caller's email-optional flag.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model.cp

internal data class CpBasicInfo(
    val firstName: String,
    val surname: String,
    val phoneNumber: String,
    val email: String,
) {
    val nameSurname: String
        get() = "$firstName $surname"

    fun getCpBasicInfoInput(isEmailOptional: Boolean): CpBasicInfoInput =
        CpBasicInfoInput(firstName, surname, phoneNumber, email, isEmailOptional)

    /**
     * Checks only that fields are filled, treating whitespace as blank, and skips email when
     * optional; formats are not checked.
     */
    fun isCpBasicInfoPresent(isEmailOptional: Boolean = false): Boolean =
        firstName.isNotBlank() && surname.isNotBlank() && phoneNumber.isNotBlank() &&
            (isEmailOptional || email.isNotBlank())

    companion object {
        val emptyCpBasicInfo: CpBasicInfo
            get() = CpBasicInfo(
                firstName = "",
                surname = "",
                phoneNumber = "",
                email = "",
            )
    }
}
