/*
 * Keeps the donation row of the checkout summary: an Init input builds the state from an id and
 * the selected amount, which is formatted through PriceFormatter, and an Edit input asks the host
 * to reopen the donation input section. Read-only mode can be switched on before or after Init,
 * because Init carries the current readOnly flag over. UI events and tracking events go out on two
 * separate buffered channels.
 */
package com.norravia.delivery.checkout.summary.donation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.checkout.inputpage.section.donation.DonationOption
import com.norravia.delivery.checkout.inputpage.section.donation.DonationSectionData
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DonationSummaryViewModel @Inject constructor(
    private val priceFormatter: PriceFormatter,
) : ViewModel(), SectionViewModel<DonationSummaryData, DonationSummaryInput>,
    HasEvents, HasTracking, HasReadOnlyMode {

    /**
     * Buffered, so events sent before anyone collects are queued, and receiveAsFlow hands each
     * event to just one collector.
     */
    private val _events = Channel<SummaryEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    /**
     * Placeholder with an empty id and a default DonationOption until the first Init arrives.
     */
    override val state: MutableStateFlow<DonationSummaryData> =
        MutableStateFlow(DonationSummaryData("", DonationOption()))

    private fun returnToInputScreenSection() {
        // Launched because Channel.send suspends, and the click is tracked before the navigation
        // event is sent.
        viewModelScope.launch {
            _trackingEvents.send(TrackingEvent(CheckoutTracking.Click.DONATION_EDIT))
            _events.send(SummaryEvents.ShowEditSection(DonationSectionData::class))
        }
    }

    override fun enableReadOnly() {
        // This flag stays set through later Init inputs, since Init copies it from the current
        // state.
        state.update { it.copy(readOnly = true) }
    }

    override fun updateState(input: DonationSummaryInput) {
        when (input) {
            is DonationSummaryInput.Init -> {
                state.update {
                    // Replaces the previous id and option completely; only readOnly is kept from
                    // the old state.
                    DonationSummaryData(
                        id = input.id,
                        data = DonationOption(
                            price = input.selected,
                            value = priceFormatter.invoke(input.selected)
                        ),
                        readOnly = it.readOnly,
                    )
                }
            }
            is DonationSummaryInput.Edit -> returnToInputScreenSection()
        }
    }
}
