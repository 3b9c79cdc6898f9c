/*
 * Holds the service point summary's state and turns summary inputs into state changes or edit
 * navigation. Init rebuilds the state from the given service point, formatted with the optional
 * open-hours formatter, and keeps the current read-only flag. Edit emits a tracking click and then
 * an event asking to show the service point edit section. Events and tracking go out through
 * buffered channels that are exposed as flows.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointSectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.toServicePointData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ServicePointSummaryViewModel @Inject constructor(
    private val formatOpenHoursShort: Optional<FormatOpenHoursShort>,
) : ViewModel(),
    SectionViewModel<ServicePointSummaryData, ServicePointSummary>,
    HasEvents,
    HasTracking,
    HasReadOnlyMode {

    /**
     * Because the channel is exposed with receiveAsFlow, each event goes to a single collector,
     * and a send only suspends once the buffer is full.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()
    override val state = MutableStateFlow(ServicePointSummaryData())

    private fun returnToServicePointSelection() {
        // The tracking event is sent before the navigation event; both sends run in viewModelScope
        // and stop if the view model is cleared.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(Click.SERVICE_POINT_EDIT))
            _events.send(SummaryEvents.ShowEditSection(ServicePointSectionData::class))
        }
    }

    override fun enableReadOnly() {
        state.update {
            it.copy(readOnly = true)
        }
    }

    override fun updateState(input: ServicePointSummary) {
        when (input) {
            is ServicePointSummary.Init -> {
                // readOnly comes from the current state, so a call to enableReadOnly made before
                // Init is not lost; a null service point yields null data.
                state.update { currentState ->
                    ServicePointSummaryData(
                        input.data?.let { servicePoint ->
                            servicePoint.toServicePointData(formatOpenHoursShort)
                        },
                        input.sectionInfo,
                        currentState.readOnly,
                    )
                }
            }

            ServicePointSummary.Edit -> returnToServicePointSelection()
        }
    }
}
