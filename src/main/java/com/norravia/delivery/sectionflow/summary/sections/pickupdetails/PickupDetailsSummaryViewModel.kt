/*
 * Holds the state of the pickup summary section and reacts to its inputs. Init copies the start
 * and end of the posting window into state. Edit sends a tracking click and then an event asking
 * the summary to show the pickup details input section. Both kinds of event go through buffered
 * channels that are exposed with receiveAsFlow, so each event reaches one collector and waits in
 * the buffer until it is collected.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsSectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.Click

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PickupDetailsSummaryViewModel @Inject constructor() :
    ViewModel(),
    SectionViewModel<PickupDetailsSummaryData, PickupDetailsSummary>,
    HasEvents,
    HasTracking {

    /**
     * Buffered, so a send does not wait for a collector until the buffer fills.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow = _trackingEvents.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()

    /**
     * Starts from a default PickupDetailsSummaryData until an Init input arrives.
     */
    override val state: MutableStateFlow<PickupDetailsSummaryData> = MutableStateFlow(
        PickupDetailsSummaryData()
    )

    private fun returnToInputScreen() {
        // Both sends run in one coroutine, so the tracking click is always queued before the edit
        // event.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.PICKUP_TIME_EDIT))
            _events.send(SummaryEvents.ShowEditSection(PickupDetailsSectionData::class))
        }
    }

    override fun updateState(input: PickupDetailsSummary) {
        when (input) {
            is PickupDetailsSummary.Init -> {
                // Replaces the whole state and ignores its previous value, so a repeated Init
                // simply overwrites the window.
                state.update {
                    PickupDetailsSummaryData(
                        start = input.postingWindow.start,
                        end = input.postingWindow.end,
                    )
                }
            }

            is PickupDetailsSummary.Edit -> returnToInputScreen()
        }
    }
}
