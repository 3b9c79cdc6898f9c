/*
 * Turns SafeDealInput values into state changes and one-shot events. Init replaces the whole
 * state, and TermsAndExclusions emits a tracking click followed by an open-URL event for the
 * stored link. Screens observe state, eventsFlow and trackingEventsFlow.
 */
package com.norravia.delivery.sectionflow.input.sections.safedeal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SafeDealViewModel() : ViewModel(), SectionViewModel<SafeDealSectionData, SafeDealInput>,
    HasEvents, HasTracking {
    override val state = MutableStateFlow(SafeDealSectionData())
    /**
     * With a buffered channel and receiveAsFlow, each event reaches only one collector, and send
     * suspends only when the buffer is full.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow = _trackingEvents.receiveAsFlow()

    override fun updateState(input: SafeDealInput) {
        // Each input is handled in its own coroutine, because the channel sends are suspending
        // calls.
        viewModelScope.launch {
            when (input) {
                is SafeDealInput.Init -> {
                    // This builds a fresh value rather than copying the old one, so every field is
                    // taken from the input.
                    state.value = SafeDealSectionData(
                        link = input.link,
                        claimWindow = input.claimWindow,
                        verificationWindow = input.verificationWindow,
                    )
                }

                is SafeDealInput.TermsAndExclusions -> {
                    _trackingEvents.send(TrackingEvent(Click.SAFE_DEAL_TERMS_AND_CONDITIONS))
                    // The link is read from the current state when this line runs, after the
                    // tracking event has been sent, so it reflects the latest Init.
                    _events.send(SectionEvents.OpenUrl(state.value.link))
                }
            }
        }
    }
}
