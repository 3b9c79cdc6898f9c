/*
 * Holds editable name, phone and email fields and validates each through ApplyFormDataFormatter.
 * isValidInput requires all four format checks to pass, while isNotEmpty only tests that the
 * required fields are filled.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model.cp

import com.syletia.jobs.applyform.impl.applyform.utils.ApplyFormDataFormatter

data class CpBasicInfoInput(
    var firstName: String,
    var surname: String,
    var phoneNumber: String,
    var email: String,
    val isEmailOptional: Boolean = false
) {
    val nameSurname: String
        get() = "$firstName $surname"

    fun isEmailValid(): Boolean = ApplyFormDataFormatter.isFormEmailValid(email, isEmailOptional)

    fun isFirstNameValid(): Boolean = ApplyFormDataFormatter.isFormTextValid(firstName)

    /**
     * Uses the same rule as CpBasicInfo.isCpBasicInfoPresent, so an email of "  " passes only when
     * isEmailOptional is true.
     */
    fun isNotEmpty(): Boolean =
        firstName.isNotBlank() && surname.isNotBlank() && phoneNumber.isNotBlank() &&
            (isEmailOptional || email.isNotBlank())

    fun isPhoneNumberValid(): Boolean =
        ApplyFormDataFormatter.isFormPhoneValid(phoneNumber)

    fun isSurnameValid(): Boolean = ApplyFormDataFormatter.isFormTextValid(surname)

    /**
     * Stops at the first failing check, so later fields are not checked.
     */
    fun isValidInput() =
        isFirstNameValid() && isSurnameValid() && isPhoneNumberValid() && isEmailValid()

    companion object {
        // A fresh instance on every access, since the fields are mutable
        val emptyCpBasicInfoInput: CpBasicInfoInput
            get() = CpBasicInfoInput(
                firstName = "",
                surname = "",
                phoneNumber = "",
                email = "",
            )
    }
}
