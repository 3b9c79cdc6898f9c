/*
 * Keeps the posting-method summary state and turns user inputs into state changes or one-off
 * events. `Init` replaces the state with the given label, and `Edit` starts a coroutine that
 * reports a click for tracking and then asks the flow to open the posting-method input section.
 * Tracking and navigation travel through separate buffered channels, each exposed as a flow.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodSectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummary.Edit
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummary.Init
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PostingMethodSummaryViewModel @Inject constructor() :
    ViewModel(),
    SectionViewModel<PostingMethodSummaryData, PostingMethodSummary>,
    HasEvents,
    HasTracking {

    /**
     * `receiveAsFlow` hands each sent event to only one collector, so with several collectors an
     * event is not repeated to all of them.
     */
    private val _trackingEvents: Channel<TrackingEvent> = Channel(BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _events: Channel<SectionEvents> = Channel(BUFFERED)

    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    /**
     * Holds default-constructed data until an `Init` input arrives.
     */
    override val state = MutableStateFlow(PostingMethodSummaryData())

    /**
     * `Init` overwrites the whole state with a new data object, and `Edit` leaves the state
     * unchanged.
     */
    override fun updateState(input: PostingMethodSummary) {
        when (input) {
            is Init -> state.update { PostingMethodSummaryData(input.postingMethodLabel) }
            is Edit -> returnToInputScreen()
        }
    }

    private fun returnToInputScreen() {
        // Both sends run in order inside one coroutine, so the tracking click is queued before the
        // navigation event.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.DELIVERY_LABEL_EDIT))
            // The class of the input section's data tells the summary flow which section to reopen
            // for editing.
            _events.send(SummaryEvents.ShowEditSection(PostingMethodSectionData::class))
        }
    }
}
