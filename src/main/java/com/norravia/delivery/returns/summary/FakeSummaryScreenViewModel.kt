/*
 * Supplies a fixed, do-nothing SummaryViewModel, probably for previews and tests. Each flow starts
 * with hard-coded sample data, and nothing in the object ever writes to it, so the values never
 * change. The summary holds three completed steps: delivery product, payment method and seller
 * confirmation. Every action method has an empty body, so calling one has no effect and fires no
 * navigation or callback.
 */
package com.norravia.delivery.returns.summary

import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.model.FulfillmentParty
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.model.previewPriceComposite
import com.norravia.delivery.returns.model.previewReturn
import com.norravia.delivery.returns.model.previewServicePointDetailed
import com.norravia.delivery.returns.model.ServicePointType
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a singleton object, every screen that uses it shares the same flow instances.
 */
object FakeSummaryScreenViewModel : SummaryViewModel {
    /**
     * Declared as a MutableStateFlow without narrowing its type, so callers can emit a new UiState
     * through it, unlike the read-only flows below.
     */
    override val uiState = MutableStateFlow<UiState>(UiState.Success)
    override val state: StateFlow<SummaryUiState> = MutableStateFlow(
        SummaryUiState(
            listOf(
                ReturnSpec.Fulfillment.DeliveryProductSelection(
                    State.COMPLETED, "fulfilmentId", recipient = FulfillmentParty.RECIPIENT
                ),
                ReturnSpec.PaymentMethodSelection(State.COMPLETED, "Online transfer"),
                ReturnSpec.Confirmation.SellerConfirmation(
                    State.COMPLETED, priceComposite = previewPriceComposite
                )
            )
        )
    )
    override val returnOverview: Return = previewReturn
    /**
     * The service point is already selected, so screens render the chosen-point branch rather than
     * an empty picker.
     */
    override val servicePointUiState: StateFlow<ServicePointUiState> = MutableStateFlow(
        ServicePointUiState.Selected(
            previewServicePointDetailed,
            ServicePointType.DROP_OFF_POINT,
            "Monday",
            "Label"
        )
    )
    /**
     * The fifth constructor argument is passed as null.
     */
    override val personalDetailsValues: PersonalDetailsValues = PersonalDetailsValues(
        MutableStateFlow("firstName"),
        MutableStateFlow("lastName"),
        MutableStateFlow("1312313"),
        MutableStateFlow("test@example.com"),
        null
    )

    override fun onEditInvoice() {

    }

    override fun onEditEvent() {

    }

    override fun onEditServicePoint() {

    }

    override fun onEditPersonalDetails() {

    }

    override fun confirmReturn() {

    }

    override fun onNavigateToConfirmedScreen() {

    }

    override fun refreshChunks() {

    }

    /**
     * The callback passed in is never invoked, so no PaymentState is produced and no payment link
     * is opened.
     */
    override fun openPayment(openWebViewWithPaymentLink: (paymentState: PaymentState) -> Unit) {

    }
}
