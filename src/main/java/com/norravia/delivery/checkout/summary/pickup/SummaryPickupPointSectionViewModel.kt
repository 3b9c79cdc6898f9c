/*
 * Holds the state of the summary section that shows the chosen pickup point and turns section
 * inputs into state changes or events. updateState handles three inputs. Init rebuilds the whole
 * state from the raw point data. Edit sends a tracking click and then asks the flow to show the
 * service point section for editing. ReadOnly sets a local flag and the state, so a later Init
 * keeps the section read-only.
 */
package com.norravia.delivery.checkout.summary.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.checkout.tracking.CheckoutTracking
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
class SummaryPickupPointSectionViewModel @Inject constructor(
    @Named(
        "OPEN_HOURS_SHORTER_STRING"
    ) private val openHoursAsStringUsecase: Optional<GetOpenHoursAsStringUsecase>,
    private val openHoursMapper: OpenHoursMapper
) : ViewModel(),
    SectionViewModel<SummaryPickupPointData, PickupPointSummary>,
    HasEvents,
    HasTracking {

    /**
     * With a buffered channel, send only suspends once the buffer is full. receiveAsFlow hands
     * each event to just one collector, so events are not replayed or shared.
     */
    private val _events: Channel<SectionEvents> = Channel(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents: Channel<TrackingEvent> = Channel(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<SummaryPickupPointData> = MutableStateFlow(SummaryPickupPointData())
    /**
     * Kept outside the state because Init builds a fresh SummaryPickupPointData, which would
     * otherwise reset readOnly to false after a ReadOnly input.
     */
    private var readOnly = false

    private fun returnToPickupPointSelection() {
        viewModelScope.launch {
            // Both sends run in one coroutine, so the tracking click is always sent before the
            // edit event.
            _trackingEvents.send(TrackingEvent(CheckoutTracking.Click.SERVICE_POINT_EDIT))
            _events.send(SummaryEvents.ShowEditSection(ServicePointSectionData::class))
        }
    }

    override fun updateState(input: PickupPointSummary) {
        when (input) {
            is PickupPointSummary.Init -> {
                // When input.data is null, the safe calls leave servicePoint null rather than
                // throwing.
                state.update {
                    SummaryPickupPointData(
                        servicePoint = input.data?.toServicePointUnified(openHoursMapper)
                            ?.toServicePointData(openHoursAsStringUsecase),
                        readOnly = readOnly
                    )
                }
            }
            PickupPointSummary.Edit -> returnToPickupPointSelection()
            PickupPointSummary.ReadOnly -> {
                readOnly = true
                state.update { it.copy(readOnly = true) }
            }
        }
    }
}
