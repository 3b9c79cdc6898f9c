/*
 * Backs the opt-in screen: it tracks a page view on creation and calls the opt-in endpoint when
 * the user joins. It emits a one-shot event only when the server reports OPTED_IN, and it sets
 * isLoading around the call.
 */
package com.norravia.loyaltyhub.impl.optin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.HasLoadingState
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.model.optin.OptInStatusValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class OptInViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService,
    private val trackingHelper: TrackingHelper,
) : ViewModel(),
    HasLoadingState {
    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Buffered so send rarely suspends, and receiveAsFlow gives each event to a single collector.
     */
    private val events = Channel<Unit>(Channel.BUFFERED)
    val eventsFlow = events.receiveAsFlow()

    init {
        trackingHelper.handleTrackingEvent(TrackingEvent(TrackingEventType.Page.REWARDS_JOIN))
    }

    fun optIn() {
        viewModelScope.launch {
            trackingHelper.handleTrackingEvent(TrackingEvent(TrackingEventType.Click.REWARDS_JOIN_CLICK))
            isLoading.value = true
            // runCatching turns any thrown error into a failed Result, so isLoading is still reset
            // below. A failure, or any status other than OPTED_IN, sends no event.
            val result = runCatching {
                loyaltyHubService.optIn().getOrThrow().status
            }
            if (result.isSuccess && result.getOrNull() == OptInStatusValue.OPTED_IN) {
                events.send(Unit)
            }
            isLoading.value = false
        }
    }

    /**
     * Only records a tracking event, with no navigation or network call.
     */
    @Suppress("unused")
    fun tcClicked() {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                TrackingEventType.Click.REWARDS_JOIN_T_AND_C,
            ),
        )
    }
}
