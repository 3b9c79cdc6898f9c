/*
 * Holds the display state for the pickup-point summary section and handles its two inputs. Init
 * converts a server ServicePoint into a unified model using the open-hours mapper, then into
 * display data using the optional open-hours formatter, and replaces the whole state with the
 * result. Edit launches a coroutine that sends an event asking the summary to show the
 * service-point input section. Events and tracking events are exposed as flows read from buffered
 * channels.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.domain.OpenHoursMapper
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointSectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.toServicePointData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.toServicePointUnified
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.tracking.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Optional

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PickupPointSectionViewModel @Inject constructor(
    @Named("OPEN_HOURS_SHORTER_STRING")
    private val openHoursAsStringUsecase: Optional<GetOpenHoursAsStringUsecase>,
    private val openHoursMapper: OpenHoursMapper
) : ViewModel(),
    SectionViewModel<SummaryPickupPointData, PickupPointSummary>,
    HasEvents,
    HasTracking {

    /**
     * receiveAsFlow hands each event to only one collector and does not replay it, so an event
     * sent while nobody collects waits in the buffer.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    /**
     * The state starts from a default SummaryPickupPointData and changes only when an Init input
     * arrives.
     */
    override val state: MutableStateFlow<SummaryPickupPointData> =
        MutableStateFlow(SummaryPickupPointData())

    private fun returnToPickupPointSelection() {
        // send is a suspending call, so it runs in viewModelScope and is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            // The section to edit is identified by its data class rather than an instance.
            _events.send(SummaryEvents.ShowEditSection(ServicePointSectionData::class))
        }
    }

    /**
     * The when covers both subclasses of the sealed class, so adding an input type forces a new
     * branch here.
     */
    override fun updateState(input: PickupPointSummary) {
        when (input) {
            is PickupPointSummary.Edit -> returnToPickupPointSelection()
            is PickupPointSummary.Init -> {
                // The lambda ignores the previous value, so each Init fully replaces earlier data.
                state.update {
                    SummaryPickupPointData(
                        data = input.data
                            .toServicePointUnified(openHoursMapper)
                            .toServicePointData(openHoursAsStringUsecase)
                    )
                }
            }
        }
    }
}
