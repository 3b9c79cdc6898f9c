/*
 * Holds the summary-screen state for the personal details section and, on an edit request, emits a
 * tracking click followed by a request to reopen the personal details input section. Inputs arrive
 * through updateState, and Init rebuilds the summary data from the entered fields. Both channels
 * are buffered, and each event reaches a single collector.
 */
package com.norravia.delivery.sectionflow.summary.sections.personalDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.inputfields.toSummaryData
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InputFieldsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryData
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryInput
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
class PersonalDetailsSummaryViewModel @Inject constructor() :
    ViewModel(),
    SectionViewModel<PersonalDetailsSummaryData, PersonalDetailsSummaryInput>,
    HasEvents,
    HasTracking,
    HasReadOnlyMode {

    /**
     * Typed to SummaryEvents but exposed as a flow of SectionEvents, so only summary events can be
     * sent from here.
     */
    private val _events = Channel<SummaryEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state = MutableStateFlow(PersonalDetailsSummaryData())

    private fun returnToInputScreenSection() {
        // Both sends share one coroutine, so the tracking click always comes before the edit
        // event, and send may suspend when a buffer is full.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.USER_DETAILS_EDIT))
            _events.send(SummaryEvents.ShowEditSection(PersonalDetailsState::class))
        }
    }

    override fun enableReadOnly() {
        // No separate flag is kept: the read-only value lives only in state, and Init carries it
        // forward.
        state.update { it.copy(readOnly = true) }
    }

    override fun updateState(input: PersonalDetailsSummaryInput) {
        when (input.value) {
            is InputFieldsSummaryInput.Init -> {
                state.update {
                    // Builds a fresh object from the entered fields and section info, passing the
                    // current readOnly through so that enableReadOnly called before or after Init
                    // keeps the section locked.
                    PersonalDetailsSummaryData(
                        input.value.data.toSummaryData(),
                        input.value.sectionInfo,
                        it.readOnly
                    )
                }
            }

            is InputFieldsSummaryInput.Edit -> returnToInputScreenSection()
        }
    }
}
