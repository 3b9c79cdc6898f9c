/*
 * Holds the state of the recipient-details summary section and turns an edit request into a
 * click-tracking event plus a request to reopen the personal details form. Callers push
 * RecipientDetailsSummary inputs into updateState. Init replaces the state, while Edit launches a
 * coroutine that emits on two buffered channels, which collectors read through eventsFlow and
 * trackingEventsFlow.
 */
package com.norravia.delivery.checkout.summary.personalDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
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
internal class RecipientDetailsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<RecipientDetailsData, RecipientDetailsSummary>, HasEvents,
    HasTracking {

    /**
     * Buffered, so send suspends only once the buffer is full; receiveAsFlow hands each event to
     * one collector rather than broadcasting it.
     */
    private val _events = Channel<SummaryEvents>(capacity = Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(capacity = Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<RecipientDetailsData> =
        MutableStateFlow(RecipientDetailsData())

    override fun updateState(input: RecipientDetailsSummary) {
        when (input) {
            is RecipientDetailsSummary.Init -> state.update {
                // Builds a fresh RecipientDetailsData from the given details alone, so nothing
                // from the previous state is kept.
                RecipientDetailsData(recipientDetails = input.recipientDetails)
            }

            is RecipientDetailsSummary.Edit -> returnToRecipientDetailsForm()
        }
    }

    private fun returnToRecipientDetailsForm() {
        // Both sends run in order in one viewModelScope coroutine, so the tracking event is queued
        // before the navigation event, and unfinished sends are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            _trackingEvents.send(
                TrackingEvent(
                    eventName = CheckoutTracking.Click.USER_DETAILS_EDIT,
                )
            )
            _events.send(SummaryEvents.ShowEditSection(PersonalDetailsState::class))
        }
    }

}
