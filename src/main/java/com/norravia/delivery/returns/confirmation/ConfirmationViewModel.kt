/*
 * Declares what the return confirmation screen reads and calls. Screen state is exposed as
 * StateFlows, so a collector always gets a current value. User edits to personal details and
 * invoice fields, measured field positions and taps come back in through the methods. The
 * hasReviewedDetails flag and errorMessageResId each have a matching acknowledgement method
 * further down.
 */
package com.norravia.delivery.returns.confirmation

import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.invoice.data.model.InvoiceFormField
import com.norravia.delivery.returns.invoice.ui.InvoiceUiState
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.personaldetails.ui.PersonalDetailsUiState
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Suppress(
    "TooManyFunctions",
    "LongParameterList",
)
interface ConfirmationViewModel {

    val hasReviewedDetails: StateFlow<Boolean>
    val validatedByBackend: StateFlow<Boolean>
    val servicePointState: StateFlow<ServicePointUiState>
    /**
     * Declared as a plain Flow rather than a StateFlow, so callers get no guaranteed current
     * value.
     */
    val scrollPosition: Flow<Float>

    val fulfillmentId: StateFlow<String>
    val personalDetailsState: StateFlow<PersonalDetailsUiState>
    val paymentMethod: StateFlow<ReturnSpec.PaymentMethodSelection?>
    val invoiceState: StateFlow<InvoiceUiState>
    val deliveryProductSelection: StateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection>
    /**
     * Nullable, so an implementation can expose the absence of a message as null.
     */
    val errorMessageResId: StateFlow<Int?>
    val dialingCode: StateFlow<String>
    val uiState: StateFlow<UiState>
    /**
     * A plain value rather than a flow, so the screen cannot observe changes to it.
     */
    val returnOverview: Return

    /**
     * Each call pairs one form field with a Float position.
     */
    fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>)
    fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>)
    fun updatePersonalDetailsFirstName(value: String)
    fun updatePersonalDetailsLastName(value: String)
    fun updatePersonalDetailsPhoneNumber(value: String)
    fun updatePersonalDetailsEmail(value: String)
    fun updatePersonalDetailsStreet(value: String)
    fun updatePersonalDetailsHouseNumber(value: String)
    fun updatePersonalDetailsApartmentNumber(value: String)
    fun updatePersonalDetailsCity(value: String)
    fun updatePersonalDetailsPostalCode(value: String)

    fun updateInvoiceStreet(value: String)
    fun updateInvoiceHouseNumber(value: String)
    fun updateInvoiceApartmentNumber(value: String)
    fun updateInvoiceCity(value: String)
    fun updateInvoicePostalCode(value: String)
    /**
     * Receives the new Boolean state instead of asking the implementation to flip the current one.
     */
    fun onToggleOptionalInvoice(value: Boolean)

    fun setServicePointPosition(position: Float)
    fun selectPoint(point: ServicePointDetailed)

    fun onClickReviewDetails()
    fun onReviewedDetailsConsumed()
    fun onErrorMessageShown()
}
