/*
 * Implements ConfirmationViewModel with constant flows built from preview data, so the
 * confirmation screen can render without any loading or backend. Only the invoice and payment
 * method come from the constructor. Every other flow starts from a hard-coded or preview value,
 * and every handler returns without doing anything, so calls through the interface never change
 * what is shown. A few properties are typed as MutableStateFlow, which lets code holding this
 * concrete class push new values into them.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelection
import com.norravia.delivery.returns.ui.invoice.InvoiceUiState
import com.norravia.delivery.returns.ui.personaldetails.PersonalDetailsUiState
import com.norravia.delivery.returns.ui.personaldetails.previewPersonalDetailsUiState
import com.norravia.delivery.returns.ui.previewProvider.PriceDetailsStatePreviewParameterProvider
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
internal class FakeConfirmationViewModel(
    invoice: ReturnSpec.Invoice?,
    paymentMethodSelection: ReturnSpec.PaymentMethodSelection?,
) : ConfirmationViewModel {
    override val hasReviewedDetails: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts true, unlike hasReviewedDetails, and is typed mutable so code holding this class can
     * set it.
     */
    override val validatedByBackend: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Narrowed to a non-null StateFlow, which the nullable interface type allows, and fixed at
     * nothing selected for a drop-off point.
     */
    override val servicePointState: StateFlow<ServicePointUiState> =
        MutableStateFlow(
            ServicePointUiState.NotSelected(ServicePointType.DROP_OFF_POINT)
        )
    /**
     * A MutableStateFlow sits behind the plain Flow type, so collectors receive 1.0f immediately
     * and nothing after that.
     */
    override val scrollPosition: Flow<Float> = MutableStateFlow(1.0f)

    override val fulfillmentId: StateFlow<String> = MutableStateFlow("id")

    override val paymentMethod: MutableStateFlow<ReturnSpec.PaymentMethodSelection?> =
        MutableStateFlow(paymentMethodSelection)

    /**
     * Wraps the constructor invoice, which may be null, in InvoiceUiState once at creation.
     */
    override val invoiceState: MutableStateFlow<InvoiceUiState> = MutableStateFlow(InvoiceUiState(invoice))

    override val deliveryProductSelection: MutableStateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?> =
        MutableStateFlow(previewDeliveryProductSelection)

    override val errorMessageResId: StateFlow<Int?> = MutableStateFlow(null)

    override val dialingCode: MutableStateFlow<String?> = MutableStateFlow("+48")

    /**
     * Takes the provider's first sample; first() throws NoSuchElementException if the provider
     * yields none, which makes construction fail.
     */
    private val priceDetailsState = PriceDetailsStatePreviewParameterProvider().values.first()

    /**
     * Always Confirmation with that sample, so the Loading and Error branches are never shown
     * through this class.
     */
    override val uiState: StateFlow<ConfirmationScreenState> = MutableStateFlow(ConfirmationScreenState.Confirmation(priceDetailsState))
    override val returnOverview: Return = previewReturn

    override val personalDetailsState: StateFlow<PersonalDetailsUiState> = MutableStateFlow(
        previewPersonalDetailsUiState
    )

    /**
     * Every handler below is a no-op, whether it is written as = Unit or as an empty body, because
     * both return Unit.
     */
    override fun onToggleOptionalInvoice(value: Boolean) = Unit

    override fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>) = Unit

    override fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>) {}

    override fun setServicePointPosition(position: Float) {}

    override fun onClickReviewDetails() {}

    override fun selectPoint(point: ServicePointDetailed) {
    }

    override fun onReviewedDetailsConsumed() {}
    
    override fun onErrorMessageShown() {}
    
    override fun updatePersonalDetailsFirstName(value: String) {}

    override fun updatePersonalDetailsLastName(value: String) {}

    override fun updatePersonalDetailsPhoneNumber(value: String) {}

    override fun updatePersonalDetailsEmail(value: String) {}

    override fun updatePersonalDetailsStreet(value: String) {}

    override fun updatePersonalDetailsHouseNumber(value: String) {}

    override fun updatePersonalDetailsApartmentNumber(value: String) {}

    override fun updatePersonalDetailsPostalCode(value: String) {}

    override fun updatePersonalDetailsCity(value: String) {}

    override fun updateInvoiceStreet(value: String) {}

    override fun updateInvoiceHouseNumber(value: String) {
    }

    override fun updateInvoiceApartmentNumber(value: String) {
    }

    override fun updateInvoicePostalCode(value: String) {
    }

    override fun updateInvoiceCity(value: String) {
    }
}
