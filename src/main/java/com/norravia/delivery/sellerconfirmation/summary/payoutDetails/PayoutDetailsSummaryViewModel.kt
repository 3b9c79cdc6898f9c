/*
 * Keeps the payout summary section's state, which holds an IBAN, and turns an edit request into a
 * tracking click plus a navigation event back to the payout input section. All input arrives
 * through updateState: Init replaces the state, and Edit triggers the two sends. Both event
 * streams are buffered channels exposed through receiveAsFlow, so each event reaches only one
 * collector.
 */
package com.norravia.delivery.sellerconfirmation.summary.payoutDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PayoutDetailsSummaryViewModel : ViewModel(),
    SectionViewModel<PayoutDetailsSummaryData, PayoutDetailsSummary>, HasEvents, HasTracking {

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    override val state = MutableStateFlow(PayoutDetailsSummaryData())

    private fun returnToPaymentDetails() {
        // send is a suspending call, so both sends run in one coroutine in viewModelScope, with
        // the tracking click queued before the edit event.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.PAYOUT_EDIT_BANK))
            _events.send(SummaryEvents.ShowEditSection(targetSectionData = PayoutDetailsInputData::class))
        }
    }

    override fun updateState(input: PayoutDetailsSummary) {
        when (input) {
            is PayoutDetailsSummary.Init -> state.update { PayoutDetailsSummaryData(input.iban) }
            is PayoutDetailsSummary.Edit -> returnToPaymentDetails()
        }
    }

}
