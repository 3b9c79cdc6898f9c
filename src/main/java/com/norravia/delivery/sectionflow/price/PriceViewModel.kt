/*
 * Routes each PriceInput given to updateState into a coroutine on viewModelScope, where it updates
 * the price state, sends one-off navigation events, or sends tracking events. Init copies the
 * price details into state and records the order id, unless a line item has an UNKNOWN type; then
 * it asks for the update-app screen and leaves both untouched. The disclaimer and tooltip inputs
 * each send a tracking event first and then may send an OpenUrl event. Both event streams are
 * buffered channels exposed through receiveAsFlow, so each event goes to a single collector and is
 * not replayed.
 */
package com.norravia.delivery.sectionflow.price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class PriceViewModel : ViewModel(),
    SectionViewModel<PriceData, PriceInput>,
    HasEvents,
    HasTracking {

    /**
     * Keeps its initial value until an Init input passes the UNKNOWN check; no other input writes
     * it.
     */
    var orderId: String = ""

    /**
     * A buffered channel lets send return without waiting for a collector until the buffer fills;
     * after that, send suspends the launched coroutine.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    override val state: MutableStateFlow<PriceData> = MutableStateFlow(PriceData())

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override fun updateState(input: PriceInput) {
        viewModelScope.launch {
            when (input) {
                is PriceInput.Init -> {
                    // A single UNKNOWN item is enough: with three line items and one UNKNOWN, the
                    // update screen opens and the previous state stays.
                    val shouldUpdate =
                        input.priceDetails.lineItems.any { it.type == PriceType.UNKNOWN }

                    if (shouldUpdate) {
                        openUpdateAppScreen()
                        return@launch
                    }
                    orderId = input.orderId
                    // The whole PriceData is rebuilt from the input, so nothing from the earlier
                    // state is kept.
                    state.update {
                        PriceData(
                            priceDetails = input.priceDetails,
                            metadata = input.metadata,
                            sectionInfo = input.sectionInfo
                        )
                    }
                }

                is PriceInput.OpenDisclaimerUrl -> {
                    // The tracking event is sent before the link event within the same coroutine.
                    _trackingEvents.send(
                        TrackingEvent(
                            eventType = input.type.trackingEvent
                        )
                    )

                    openLink(input.link)
                }

                is PriceInput.TooltipClicked -> {
                    _trackingEvents
                        .send(
                            TrackingEvent(
                                eventType = Click.SERVICE_FEE_INFO_CLICK
                            )
                        )
                    // The local val lets the is-check below smart-cast the value to Redirect.
                    val metadata = input.meta
                    // Other meta kinds are tracked only and open nothing.
                    if (metadata is PriceItemMeta.Redirect) {
                        openLink(metadata.url)
                    }
                }
            }
        }
    }

    private suspend fun openLink(link: String) {
        _events.send(SectionEvents.OpenUrl(link))
    }

    private suspend fun openUpdateAppScreen() {
        _events.send(SectionEvents.LaunchUpdateAppScreen)
    }
}
