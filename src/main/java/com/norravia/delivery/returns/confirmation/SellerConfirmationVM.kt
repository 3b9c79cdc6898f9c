/*
 * Declares the state and actions of a seller confirmation screen: contact fields, their validity
 * flags, screen and scroll positions, and switches between the edit and summary pages.
 */
package com.norravia.delivery.returns.confirmation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SellerConfirmationVM {
    val screenNumber: StateFlow<Int>

    /**
     * Unlike the read-only flows below, these four are mutable, so callers can write input into
     * them directly.
     */
    val firstName: MutableStateFlow<String>
    val lastName: MutableStateFlow<String>
    val email: MutableStateFlow<String>
    val phoneNumber: MutableStateFlow<String>

    val isEmailValid: StateFlow<Boolean>
    val isFirstNameValid: StateFlow<Boolean>
    val isLastNameValid: StateFlow<Boolean>
    val isPhoneNumberValid: StateFlow<Boolean>

    val currencyMap: Map<String, String>
    val scrollPosition: StateFlow<Int>
    /**
     * This Boolean is nullable, so null is a third state alongside true and false.
     */
    val validatedByBackend: StateFlow<Boolean?>

    fun switchToEditPage()
    fun switchToSummaryPage()
}
