/*
 * Describes the state of a seller-confirmation screen: the four contact fields are
 * MutableStateFlow so callers can write input into them, while screen number, scroll position,
 * pick-up point, backend validation and field validity are read-only StateFlow that only the
 * implementation changes.
 */
package com.norravia.delivery.returns.confirmation

import com.norravia.delivery.returns.model.ServicePointDetailed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SellerConfirmationViewModel {
    val email: MutableStateFlow<String>
    val firstName: MutableStateFlow<String>
    val lastName: MutableStateFlow<String>
    val phoneNumber: MutableStateFlow<String>
    val screenNumber: StateFlow<Int>
    val currencyMap: Map<String, String>
    fun switchToSummaryPage()
    fun switchToEditPage()
    fun isEmailValid():StateFlow<Boolean>
    fun isFirstNameValid():StateFlow<Boolean>
    fun isLastNameValid():StateFlow<Boolean>
    fun isPhoneNumberValid():StateFlow<Boolean>
    val scrollPosition: StateFlow<Int>
    val pickUpPoint: StateFlow<ServicePointDetailed?>
    val validatedByBackend: StateFlow<Boolean>
}
