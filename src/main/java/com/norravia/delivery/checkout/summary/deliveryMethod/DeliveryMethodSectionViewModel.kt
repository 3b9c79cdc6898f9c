/*
 * Keeps the delivery method summary state and turns section inputs into state changes or one-off
 * events. Init replaces the whole state with the given name, id and metadata. Edit launches a
 * coroutine that first sends a tracking click and then a ShowEditSection event naming
 * DeliverySectionData. Both channels are exposed through receiveAsFlow, so each event goes to a
 * single collector and waits in the buffer until it is collected.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.checkout.inputpage.section.delivery.DeliverySectionData
import com.norravia.delivery.checkout.summary.deliveryMethod.DeliverySummary.Edit
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.summary.SummaryEvents.ShowEditSection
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
class DeliveryMethodSectionViewModel @Inject constructor() :
    ViewModel(), SectionViewModel<DeliveryMethodData, DeliverySummary>, HasEvents, HasTracking {

    /**
     * A BUFFERED channel has the default capacity, and send suspends once that capacity is full,
     * which is why events are sent from a coroutine.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    override val state = MutableStateFlow(DeliveryMethodData())

    override fun updateState(input: DeliverySummary) {
        when(input){
            is DeliverySummary.Init -> state.update {
                // DeliveryMethodData takes the name first and the id second, which is the reverse
                // of the order in Init.
                DeliveryMethodData(input.name, input.id, input.metadata)
            }
            // Edit is an object, so this branch matches the single instance.
            Edit -> viewModelScope.launch {
                _trackingEvents.send(TrackingEvent(CheckoutTracking.Click.DELIVERY_PROVIDER_EDIT))
                _events.send(
                    ShowEditSection(
                        DeliverySectionData::class
                    )
                )
            }
        }
    }
}
