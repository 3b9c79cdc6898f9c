/*
 * Stub ConfirmationViewModel that holds fixed state. The three constructor arguments seed the
 * invoice, the payment method and the delivery fulfillment party, and every other flow starts at a
 * hard-coded value. Every action method has an empty body, so nothing the screen calls changes any
 * flow.
 */
package com.norravia.delivery.returns.confirmation

import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.invoice.data.model.InvoiceFormField
import com.norravia.delivery.returns.invoice.ui.InvoiceUiState
import com.norravia.delivery.returns.model.FulfillmentParty
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.ServicePointType
import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.model.getPreviewReturn
import com.norravia.delivery.returns.personaldetails.ui.PersonalDetailsUiState
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FakeConfirmationViewModel(
    invoice: ReturnSpec.Invoice?,
    fulfillmentParty: FulfillmentParty,
    paymentMethodSelection: ReturnSpec.PaymentMethodSelection?,
): ConfirmationViewModel {

    /**
     * Typed as StateFlow, so holders of this class cannot set it without a cast.
     */
    override val hasReviewedDetails: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Exposed as MutableStateFlow, like paymentMethod, invoiceState, deliveryProductSelection and
     * dialingCode. Code holding the concrete class can push new values into these five.
     */
    override val validatedByBackend: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Starts with no point selected, for the drop-off point type.
     */
    override val servicePointState: StateFlow<ServicePointUiState> =
        MutableStateFlow(ServicePointUiState.NotSelected(ServicePointType.DROP_OFF_POINT))
    /**
     * Backed by a StateFlow, so every collector receives 1f at once.
     */
    override val scrollPosition: Flow<Float> = MutableStateFlow(1f)
    override val fulfillmentId: StateFlow<String> = MutableStateFlow("id")
    /**
     * Stays Loading even though uiState reports Success, because no method here updates it.
     */
    override val personalDetailsState: StateFlow<PersonalDetailsUiState> = MutableStateFlow(
        PersonalDetailsUiState.Loading,
    )
    override val paymentMethod: MutableStateFlow<ReturnSpec.PaymentMethodSelection?> =
        MutableStateFlow(paymentMethodSelection)
    /**
     * The invoice argument, null or not, goes straight into InvoiceUiState.
     */
    override val invoiceState: MutableStateFlow<InvoiceUiState> = MutableStateFlow(InvoiceUiState(invoice))
    /**
     * Fixed as COMPLETED with id "id"; only the fulfillment party comes from the constructor.
     */
    override val deliveryProductSelection: MutableStateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection> =
        MutableStateFlow(
            ReturnSpec.Fulfillment.DeliveryProductSelection(
                state = State.COMPLETED,
                returnFillmentId = "id",
                fulfillmentParty = fulfillmentParty,
            )
        )
    override val errorMessageResId: StateFlow<Int?> = MutableStateFlow(null)
    override val dialingCode: MutableStateFlow<String> = MutableStateFlow("+48")
    override val uiState: StateFlow<UiState> = MutableStateFlow(UiState.Success)
    /**
     * Computed once at construction, so every read returns the same Return instance.
     */
    override val returnOverview: Return = getPreviewReturn()

    override fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>) {}
    override fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>) {}
    override fun updatePersonalDetailsFirstName(value: String) {}
    override fun updatePersonalDetailsLastName(value: String) {}
    override fun updatePersonalDetailsPhoneNumber(value: String) {}
    override fun updatePersonalDetailsEmail(value: String) {}
    override fun updatePersonalDetailsStreet(value: String) {}
    override fun updatePersonalDetailsHouseNumber(value: String) {}
    override fun updatePersonalDetailsApartmentNumber(value: String) {}
    override fun updatePersonalDetailsCity(value: String) {}
    override fun updatePersonalDetailsPostalCode(value: String) {}
    override fun updateInvoiceStreet(value: String) {}
    override fun updateInvoiceHouseNumber(value: String) {}
    override fun updateInvoiceApartmentNumber(value: String) {}
    override fun updateInvoiceCity(value: String) {}
    override fun updateInvoicePostalCode(value: String) {}
    override fun onToggleOptionalInvoice(value: Boolean) {}
    override fun setServicePointPosition(position: Float) {}
    override fun selectPoint(point: ServicePointDetailed) {}
    override fun onClickReviewDetails() {}
    override fun onReviewedDetailsConsumed() {}
    override fun onErrorMessageShown() {}
}
