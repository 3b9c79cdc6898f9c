/*
 * Runs the confirmation screen for leaving the rewards program. The UI calls input, each input is
 * tracked, and results go back as one-shot events through a buffered channel exposed as a flow.
 * The opt-out path sets isLoading around the service call. On success it sends a snackbar message
 * and then OptOut, in that order. A failed call only clears loading and sends nothing. Close and
 * Cancel both send the same Close event.
 */
package com.norravia.loyaltyhub.impl.optout

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.HasLoadingState
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OptOutViewModel @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val loyaltyHubService: LoyaltyHubService,
) : ViewModel(), HasLoadingState {

    var balance: Int = 0

    interface Inputs {
        data object Cancel : Inputs
        data object Close : Inputs
        data object OptOut : Inputs
    }

    interface Events {
        data class SnackbarMessage(@StringRes val value: Int) : Events
        data object OptOut : Events
        data object Close : Events
    }

    /**
     * A channel read through receiveAsFlow gives each event to one collector only and does not
     * replay it, unlike a StateFlow.
     */
    private val _events = Channel<Events>(Channel.BUFFERED)
    private val eventsFlow: Flow<Events> = _events.receiveAsFlow()
    fun getEventsFlow(): Flow<Events> = eventsFlow

    init {
        // Tracked once per ViewModel instance, when it is created.
        trackingHelper.handleTrackingEvent(event = TrackingEvent(eventType = TrackingEventType.Page.REWARDS_QUIT_CONFIRMATION))
    }

    fun input(inputs: Inputs) {
        // Each input runs in its own coroutine, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (inputs) {
                Inputs.OptOut -> {
                    trackingHelper.handleTrackingEvent(event = TrackingEvent(eventType = TrackingEventType.Click.REWARDS_QUIT_CONFIRMATION_CLICK))
                    isLoading.value = true
                    runCatching {
                        loyaltyHubService.optOut().data
                    }.onFailure {
                        isLoading.value = false
                        // Leaves the launched coroutine, so getOrThrow below is reached only on
                        // success.
                        return@launch
                    }.getOrThrow().also {
                        trackingHelper.handleTrackingEvent(event = TrackingEvent(eventType = TrackingEventType.Page.REWARDS_QUIT_SUCCESS))
                        _events.send(element = Events.SnackbarMessage(value = R.string.loyalty_hub_leave_snackbar))
                        _events.send(element = Events.OptOut)
                        // Cleared only after both sends, which can suspend if the buffer is full.
                        isLoading.value = false
                    }
                }

                Inputs.Close -> {
                    trackingHelper.handleTrackingEvent(event = TrackingEvent(eventType = TrackingEventType.Click.REWARDS_QUIT_CONFIRMATION_CLOSE))
                    _events.send(element = Events.Close)
                }

                Inputs.Cancel -> {
                    trackingHelper.handleTrackingEvent(event = TrackingEvent(eventType = TrackingEventType.Click.REWARDS_QUIT_CONFIRMATION_CANCEL))
                    _events.send(element = Events.Close)
                }
            }
        }
    }

    override val isLoading = MutableStateFlow(false)
}
