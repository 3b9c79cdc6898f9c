/*
 * Keeps the checkout earnings preview state in a state flow that starts with no earnings and the
 * device default locale. An Init input launches a coroutine in the view model scope. That
 * coroutine replaces the state with the given earnings and the injected locale, then queues a
 * "banner shown" tracking event. Section events and tracking events go through buffered channels
 * exposed as flows.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutTracking
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EarningsPreviewViewModel @Inject constructor(
    private val locale: Locale,
    experimentHelper: ExperimentHelper
): ViewModel(),
    SectionViewModel<EarningsPreviewData, EarningsPreviewInput>,
    HasEvents,
    HasTracking {

    /**
     * Until Init arrives, the locale is Locale.getDefault(), not the injected locale.
     */
    override val state: MutableStateFlow<EarningsPreviewData> = MutableStateFlow(
        EarningsPreviewData(
            locale = Locale.getDefault()
        )
    )

    /**
     * The channel is buffered, so a send suspends only when the buffer is full, and receiveAsFlow
     * gives each event to a single collector.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)

    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)

    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    init {
        experimentHelper.isBVariantOfABExperiment("BL-3157")
    }

    /**
     * Every call launches its own coroutine, so the state update and tracking send happen after
     * this returns, and a repeated Init sends the tracking event again.
     */
    override fun updateState(input: EarningsPreviewInput) {
        viewModelScope.launch {
            when (input) {
                is EarningsPreviewInput.Init -> {
                    // The previous state is not read, because a fresh data object replaces it.
                    state.update { EarningsPreviewData(
                        earnings = input.earnings,
                        locale = locale
                    ) }
                    _trackingEvents.send(TrackingEvent(LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_BANNER_SHOWN))
                }
            }
        }

    }
}
