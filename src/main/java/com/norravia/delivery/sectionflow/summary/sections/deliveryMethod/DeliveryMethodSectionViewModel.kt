/*
 * Holds the summary-screen state for the delivery method section and turns summary inputs into
 * state changes or one-off events. An Init input replaces the whole DeliveryMethodData in the
 * state flow. An Edit input emits a tracking click, then an event asking the summary to open the
 * delivery input section. A read-only flag set by enableReadOnly persists and is merged into every
 * later Init.
 */
package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionData
import com.norravia.delivery.sectionflow.input.sections.delivery.PackageSpec
import com.norravia.delivery.sectionflow.summary.SummaryEvents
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
class DeliveryMethodSectionViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<DeliveryMethodData, DeliverySummaryInput>,
    HasEvents, HasTracking, HasReadOnlyMode {

    /**
     * Once set this stays true, so an Init arriving later still forces read-only whatever its
     * editable flag says.
     */
    private var readOnly = false

    /**
     * A buffered channel lets send return without waiting for a collector, and receiveAsFlow hands
     * each event to a single collector with no replay.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> =
        _trackingEvents.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    override val state: MutableStateFlow<DeliveryMethodData> =
        MutableStateFlow(DeliveryMethodData())

    override fun enableReadOnly() {
        readOnly = true
        // Only the readOnly field changes; the rest of the current state is kept, so before any
        // Init it applies to the default data.
        state.update { it.copy(readOnly = readOnly) }
    }

    override fun updateState(input: DeliverySummaryInput) {
        when (input) {
            is DeliverySummaryInput.Init ->
                state.update {
                    // The section is read-only when forced globally or when the input is not editable
                    DeliveryMethodData(
                        input.operatorId,
                        input.operator,
                        readOnly || !input.editable,
                        input.metadata,
                        input.parcel?.let { parcel ->
                            PackageSpec(
                                parcel = parcel
                            )
                        }
                    )
                }
            DeliverySummaryInput.Edit -> {
                // Both sends run in viewModelScope because send can suspend on a full buffer, and
                // the tracking click is sent before the navigation event.
                viewModelScope.launch {
                    _trackingEvents.send(TrackingEvent(Click.DELIVERY_PROVIDER_EDIT))
                    _events.send(SummaryEvents.ShowEditSection(DeliverySectionData::class))
                }
            }
        }
    }
}
