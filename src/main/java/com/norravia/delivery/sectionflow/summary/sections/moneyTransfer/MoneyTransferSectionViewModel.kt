/*
 * Keeps the summary-screen state for the money transfer section and turns an edit request into a
 * tracking click plus a request to reopen the method-selection input section. The host feeds
 * inputs through updateState. Init rebuilds the whole state, while Edit only emits events,
 * tracking first, on two buffered channels that each deliver an item to a single collector.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class MoneyTransferSectionViewModel @Inject constructor() :
    ViewModel(),
    SectionViewModel<MoneyTransferSectionData, MoneyTransferSectionInput>,
    HasEvents,
    HasTracking,
    HasReadOnlyMode {

    /**
     * Kept apart from state because Init replaces the whole state object, so this flag lets a
     * read-only mode set earlier survive a later Init.
     */
    private var readOnly = false

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    override val state = MutableStateFlow(
        MoneyTransferSectionData(
            moneyTransferMethod = PaymentMethod.UNKNOWN
        )
    )

    private fun returnToMethodSelection() {
        // send can suspend once a buffer is full, so the sends run in a coroutine, and sharing one
        // coroutine keeps the tracking click ahead of the edit event.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.MONEY_TRANSFER_METHOD_EDIT))
            _events.send(
                SummaryEvents.ShowEditSection(
                    com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData::class
                )
            )
        }
    }

    override fun enableReadOnly() {
        readOnly = true
        state.update { it.copy(readOnly = readOnly) }
    }

    override fun updateState(input: MoneyTransferSectionInput) {
        when (input) {
            is MoneyTransferSectionInput.Init -> {
                state.update {
                    // Init discards the previous state. With two available methods the section is
                    // editable, with one it is forced read-only, and after enableReadOnly it stays
                    // read-only whatever the count.
                    MoneyTransferSectionData(
                        moneyTransferMethod = input.moneyTransferMethod,
                        // With fewer than two methods there is nothing to switch to
                        readOnly = readOnly || input.availableMoneyTransferMethods < 2,
                        sectionInfo = input.sectionInfo
                    )
                }
            }

            is MoneyTransferSectionInput.Edit -> returnToMethodSelection()
        }
    }
}
