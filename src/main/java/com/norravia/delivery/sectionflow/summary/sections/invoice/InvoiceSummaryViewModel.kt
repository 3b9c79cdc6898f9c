/*
 * Shows the invoice part of a summary and turns an edit request into navigation. updateState
 * rebuilds the state from Init data. On Edit it sends a tracking click and then a request to
 * reopen the invoice input section, each over a buffered channel read as a flow. The read-only
 * flag carries over every rebuild.
 */
package com.norravia.delivery.sectionflow.summary.sections.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.inputfields.toSummaryData
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InputFieldsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryData
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryInput
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class InvoiceSummaryViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<InvoiceSummaryData, InvoiceSummaryInput>,
    HasEvents,
    HasTracking,
    HasReadOnlyMode {

    /**
     * The channel is buffered, so send suspends only when the buffer is full. receiveAsFlow hands
     * each event to one collector only and does not replay it.
     */
    private val _events = Channel<SummaryEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    /**
     * The state starts empty with readOnly false until Init or enableReadOnly changes it.
     */
    override val state = MutableStateFlow(InvoiceSummaryData())

    private fun returnToInputScreenSection() {
        // Both sends run in one coroutine, so the click is always tracked before the edit event is
        // queued.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.INVOICE_EDIT))
            _events.send(SummaryEvents.ShowEditSection(InvoiceSectionData::class))
        }
    }

    override fun enableReadOnly() {
        state.update { it.copy(readOnly = true) }
    }

    override fun updateState(input: InvoiceSummaryInput) {
        when (input.value) {
            is InputFieldsSummaryInput.Init -> state.update {
                // Init replaces every other field, but readOnly comes from the current state, so a
                // new Init does not undo an earlier enableReadOnly call.
                InvoiceSummaryData(
                    (input.value as InputFieldsSummaryInput.Init).data.toSummaryData(),
                    sectionInfo = (input.value as InputFieldsSummaryInput.Init).sectionInfo,
                    readOnly = it.readOnly
                )
            }

            is InputFieldsSummaryInput.Edit -> returnToInputScreenSection()
        }
    }
}
