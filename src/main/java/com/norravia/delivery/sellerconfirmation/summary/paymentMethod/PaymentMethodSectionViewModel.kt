/*
 * Holds the state of the payment-method summary section and turns its inputs into state changes or
 * navigation events. An Init input replaces the state with the chosen method and a flag for
 * whether editing is offered. An Edit input emits an event asking the summary flow to reopen the
 * payment input section. Events go through a buffered channel exposed as a flow, so each event
 * reaches a single collector. State starts as UNKNOWN with editing off until Init arrives.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
class PaymentMethodSectionViewModel @Inject constructor():
    ViewModel(),
    SectionViewModel<PaymentMethodData, PaymentSummary>,
    HasEvents,
    HasTracking {

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()
    override val state =
        MutableStateFlow(PaymentMethodData(PaymentMethod.UNKNOWN, false))

    private fun returnToPaymentMethodSelection() {
        viewModelScope.launch {
            // Sending on the channel suspends, so it runs in viewModelScope, and the class
            // reference tells the flow which section to show.
            _events.send(SummaryEvents.ShowEditSection(PaymentSectionData::class))
        }
    }

    override fun updateState(input: PaymentSummary) {
        // For example, Init with availablePaymentMethods 1 gives a false flag, while 2 or more
        // gives true.
        if(input is PaymentSummary.Init) {
            // Changing the method is only offered when there is more than one to choose from
            state.update { PaymentMethodData(input.paymentMethod, input.availablePaymentMethods > 1) }
        }else if(input is PaymentSummary.Edit){
            returnToPaymentMethodSelection()
        }
    }
}
