/*
 * Holds a user's name and birth date, with the date split into display strings.
 */
package com.norravia.useraccounts.dac7.form.userDetails

import kotlinx.datetime.LocalDate

data class UserDetailsState(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate
) {
    val dateOfBirthYear: String = dateOfBirth.year.toString()
    val dateOfBirthMonth: String = twoDigitDate(dateOfBirth.monthNumber)
    val dateOfBirthDay: String = twoDigitDate(dateOfBirth.dayOfMonth)

    /**
     * Pads values below ten, so month 3 becomes "03" while 11 stays "11".
     */
    private fun twoDigitDate(twoDigitDate: Int) =
        if (twoDigitDate < 10) "0$twoDigitDate" else "$twoDigitDate"
}
