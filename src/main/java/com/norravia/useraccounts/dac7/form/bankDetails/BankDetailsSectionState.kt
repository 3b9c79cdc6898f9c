/*
 * Immutable IBAN and account holder values that BankDetailsSection receives as its
 * bankDetailsState.
 */
package com.norravia.useraccounts.dac7.form.bankDetails

data class BankDetailsSectionState(
    val iban: String,
    val accountHolder: String,
)
