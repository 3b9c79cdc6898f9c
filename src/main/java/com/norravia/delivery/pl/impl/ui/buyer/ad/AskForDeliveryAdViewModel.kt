/*
 * Drives an ad's ask-for-delivery action: it reads the ad from saved state, checks login before
 * acting and sends outcomes to the view as events through a channel. The ad owner's click sends an
 * event carrying the ad id. Another user's click calls the use case on the IO dispatcher. A
 * success also sets the observable status, which stays empty until then.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.dispatchers.AppDispatchers
import com.norravia.common.misc.delivery.AdStub
import com.norravia.common.util.UserSession
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.usecases.AskForDeliveryUseCase
import com.norravia.delivery.pl.impl.model.state.DeliveryState
import com.norravia.delivery.pl.impl.model.state.DeliveryStateValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AskForDeliveryAdViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    private val askForDeliveryUseCase: AskForDeliveryUseCase,
    private val dispatchers: AppDispatchers,
) : ViewModel() {
    /**
     * checkNotNull throws at construction if the "ad" key is absent, so the screen must always
     * supply it.
     */
    val adStub: AdStub = checkNotNull(savedStateHandle["ad"])
    /**
     * The buffer holds events until the view receives them, and each event reaches one receiver
     * only.
     */
    val events = Channel<ViewEvent>(Channel.BUFFERED)
    val status = ObservableField<DeliveryStateValue>()

    /**
     * A logged-out user gets LoginRequired, and the action is never run.
     */
    private fun checkIfUserIsLoggedInAndExecute(action: () -> Unit) {
        if (userSession.isUserLoggedIn()) {
            action()
        } else {
            viewModelScope.launch {
                events.send(ViewEvent.LoginRequired)
            }
        }
    }

    fun addDelivery() {
        checkIfUserIsLoggedInAndExecute {
            viewModelScope.launch {
                events.send(ViewEvent.AddDelivery(adStub.adId))
            }
        }
    }

    fun requestDelivery() {
        checkIfUserIsLoggedInAndExecute {
            viewModelScope.launch(dispatchers.io()) {
                when (askForDeliveryUseCase.askForDelivery(adStub.adId)) {
                    is Failure -> events.send(ViewEvent.DeliveryRequestFailed)
                    is Success -> {
                        events.send(ViewEvent.DeliveryRequested)
                        // Runs after the event is sent, and binding views observing status are
                        // notified.
                        status.set(DeliveryState.AD_NOT_DELIVERABLE)
                    }
                }
            }
        }
    }

    // The ad owner adds delivery to the ad; any other user requests it from the owner.
    fun onAskForDeliveryClicked() = if (isAdOwnedByUser()) addDelivery() else requestDelivery()
    /**
     * Returns false when logged out, whatever the ids hold.
     */
    fun isAdOwnedByUser(): Boolean {
        return userSession.isUserLoggedIn() && userSession.getUserId() == adStub.adUserId
    }

    sealed class ViewEvent {
        data class AddDelivery(val adId: String) : ViewEvent()
        object DeliveryRequested : ViewEvent()
        object DeliveryRequestFailed : ViewEvent()
        object LoginRequired : ViewEvent()
    }
}
