/*
 * Holds the state of the payment method summary section and turns its inputs into state changes or
 * one-shot events. updateState is the single entry point. Init replaces the state with the given
 * method and a read-only flag, ReadOnly locks the section, and Edit sends a tracking click
 * followed by an event that asks the summary to reopen the payment section. Tracking events and
 * section events travel on separate buffered channels exposed through receiveAsFlow, so each event
 * reaches only one collector.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.sections.payment.PaymentSectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentMethodSectionViewModel @Inject constructor(

) : ViewModel(),
    SectionViewModel<PaymentMethodData, PaymentSummaryInput>, HasEvents, HasTracking {

    /**
     * Once ReadOnly sets this, nothing here clears it, so every later Init still produces
     * read-only data.
     */
    private var readOnly: Boolean = false

    private val _trackingEvents: Channel<TrackingEvent> = Channel(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> =
        _trackingEvents.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    /**
     * Holds UNKNOWN until the first Init replaces it.
     */
    override val state: MutableStateFlow<PaymentMethodData> =
        MutableStateFlow(PaymentMethodData(PaymentMethod.UNKNOWN))

    private fun returnToPaymentMethodSelection() {
        // Both sends run in one coroutine, so the tracking click is always queued before the edit
        // event.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(CheckoutTracking.Click.PAYMENT_METHOD_EDIT))
            _events.send(SummaryEvents.ShowEditSection(PaymentSectionData::class))
        }
    }

    override fun updateState(input: PaymentSummaryInput) {
        when (input) {
            is PaymentSummaryInput.Init -> {
                // Not editable when locked or when fewer than two methods are available
                state.update {
                    PaymentMethodData(
                        input.paymentMethod,
                        readOnly || input.availablePaymentMethods < 2,
                    )
                }
            }
            is PaymentSummaryInput.Edit -> returnToPaymentMethodSelection()
            PaymentSummaryInput.ReadOnly -> {
                readOnly = true
                // copy keeps the current payment method and changes only the flag.
                state.update { it.copy(readOnly = readOnly) }
            }
        }
    }
}
