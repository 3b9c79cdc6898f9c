/*
 * Supplies a fixed, inert implementation of SellerConfirmationViewModel: the contact fields start
 * as empty strings, the page-switch methods do nothing, and the private validity flows start false
 * with nothing in this object ever changing them. State therefore only moves if a caller writes to
 * the exposed mutable flows.
 */
package com.norravia.delivery.returns.confirmation

import com.norravia.delivery.returns.model.ServicePointDetailed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object FakeSellerConfirmationVM: SellerConfirmationViewModel {
    override val email = MutableStateFlow("")
    override val firstName = MutableStateFlow("")
    override val lastName = MutableStateFlow("")
    override val phoneNumber = MutableStateFlow("")
    /**
     * Holds a MutableStateFlow but is typed StateFlow, so screen 1 cannot be changed through this
     * property; only reassigning the var replaces the whole flow.
     */
    override var screenNumber: StateFlow<Int> = MutableStateFlow(1)
    override val currencyMap: Map<String, String>
        get() = emptyMap()
    private val emailValid = MutableStateFlow(false)
    private val firstNameValid = MutableStateFlow(false)
    private val lastNameValid = MutableStateFlow(false)
    private val phoneNumberValid = MutableStateFlow(false)
    override fun switchToSummaryPage() {}
    override fun switchToEditPage() {}
    /**
     * A covariant override, since the interface asks only for StateFlow; the returned flag stays
     * false because nothing here writes to it.
     */
    override fun isEmailValid(): MutableStateFlow<Boolean> {
        return emailValid
    }
    override fun isFirstNameValid(): MutableStateFlow<Boolean> {
        return firstNameValid
    }
    override fun isLastNameValid(): MutableStateFlow<Boolean> {
        return lastNameValid
    }
    override fun isPhoneNumberValid(): MutableStateFlow<Boolean> {
        return phoneNumberValid
    }

    override val scrollPosition = MutableStateFlow(2)
    override val pickUpPoint = MutableStateFlow<ServicePointDetailed?>(null)
    override val validatedByBackend = MutableStateFlow(true)
}
