/*
 * Backs the pickup-point summary section. An Init input converts the chosen pickup point into
 * display data for the state flow, and an Edit input reports a click and asks the section flow to
 * reopen pickup point selection. Conversion runs through the injected OpenHoursMapper first and
 * then the optional open-hours formatter. Navigation and tracking events go out on separate
 * buffered channels that are exposed as flows.
 */
package com.norravia.delivery.checkout.summary.pickup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.delivery.checkout.inputpage.domain.OpenHoursMapper
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.PickupPointSectionData
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.toPickupPointData
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.toServicePointUnified
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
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

/**
 * The open-hours use case arrives wrapped in Optional under a named binding, so it may be empty;
 * it is handed to toPickupPointData without being unwrapped here.
 */
@HiltViewModel
internal class PickupPointSectionViewModel @Inject constructor(
    @Named("OPEN_HOURS_SHORTER_STRING") private val openHoursAsStringUsecase: Optional<GetOpenHoursAsStringUsecase>,
    private val openHoursMapper: OpenHoursMapper
) : ViewModel(),
    SectionViewModel<SummaryPickupPointData, PickupPointSummary>, HasEvents, HasTracking {

    private val _events = Channel<SectionEvents>(capacity = Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(capacity = Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<SummaryPickupPointData> =
        MutableStateFlow(SummaryPickupPointData())

    override fun updateState(input: PickupPointSummary) {
        when (input) {
            is PickupPointSummary.Init -> state.update {
                // Maps the input twice, first to the unified service point form and then to pickup
                // point data; the result replaces the whole state instead of being merged with it.
                SummaryPickupPointData(
                    pickupPoint = input.data.toServicePointUnified(openHoursMapper)
                        .toPickupPointData(openHoursAsStringUsecase)
                )
            }

            is PickupPointSummary.Edit -> returnToPickupPointSelection()
        }
    }

    private fun returnToPickupPointSelection() {
        // Sends the SERVICE_POINT_EDIT tracking event before ShowEditSection in the same
        // coroutine, which fixes their order; the section to reopen is named by the
        // PickupPointSectionData class.
        viewModelScope.launch(){
            _trackingEvents.send(
                TrackingEvent(
                    eventName = CheckoutTracking.Click.SERVICE_POINT_EDIT,
                )
            )
            _events.send(SummaryEvents.ShowEditSection(PickupPointSectionData::class))
        }
    }

}
