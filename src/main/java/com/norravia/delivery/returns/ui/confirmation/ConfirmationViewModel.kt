/*
 * Contract between the confirmation screen and its state holder. Read-only flows expose review,
 * validation, service point, invoice, personal details, payment and error state, and the fun
 * members take user edits and one-off acknowledgements. Implementations decide how those calls
 * change the flows, and callers can only observe them through StateFlow.
 */
package com.norravia.delivery.returns.ui.confirmation

import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.ui.invoice.InvoiceUiState
import com.norravia.delivery.returns.ui.personaldetails.PersonalDetailsUiState
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ConfirmationViewModel {
    val hasReviewedDetails: StateFlow<Boolean>
    val validatedByBackend: StateFlow<Boolean>
    val servicePointState: StateFlow<ServicePointUiState?>
    /**
     * This is only a plain Flow, unlike its neighbours, so collectors get no guaranteed current
     * value and cannot read .value.
     */
    val scrollPosition: Flow<Float>
    val fulfillmentId: StateFlow<String?>
    val paymentMethod: StateFlow<ReturnSpec.PaymentMethodSelection?>
    val invoiceState: StateFlow<InvoiceUiState>
    val deliveryProductSelection: StateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?>
    val errorMessageResId: StateFlow<Int?>
    val dialingCode: StateFlow<String?>
    val uiState: StateFlow<ConfirmationScreenState>
    /**
     * It is a plain value rather than a flow, so it is read directly and cannot notify observers
     * of later changes.
     */
    val returnOverview: Return
    val personalDetailsState: StateFlow<PersonalDetailsUiState>

    fun onToggleOptionalInvoice(value: Boolean)

    /**
     * Each call pairs one form field with a Float, so the number is always tied to the field it
     * belongs to.
     */
    fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>)

    fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>)

    fun setServicePointPosition(position: Float)

    fun onClickReviewDetails()

    fun selectPoint(point: ServicePointDetailed)

    fun onReviewedDetailsConsumed()
    
    fun onErrorMessageShown()

    fun updatePersonalDetailsFirstName(value: String)

    fun updatePersonalDetailsLastName(value: String)

    fun updatePersonalDetailsPhoneNumber(value: String)

    fun updatePersonalDetailsEmail(value: String)
    fun updatePersonalDetailsStreet(value: String)

    fun updatePersonalDetailsHouseNumber(value: String)

    fun updatePersonalDetailsApartmentNumber(value: String)

    fun updatePersonalDetailsPostalCode(value: String)

    fun updatePersonalDetailsCity(value: String)
    fun updateInvoiceStreet(value: String)

    fun updateInvoiceHouseNumber(value: String)

    fun updateInvoiceApartmentNumber(value: String)

    fun updateInvoicePostalCode(value: String)

    fun updateInvoiceCity(value: String)
}
