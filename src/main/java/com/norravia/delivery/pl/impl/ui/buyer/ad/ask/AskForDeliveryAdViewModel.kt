/*
 * Runs the ask-for-delivery screen for one ad taken from saved state. Both the seller and the
 * buyer path are gated on login, and results go out as one-time events on a channel. A seller
 * viewing their own ad gets an AddDelivery event carrying the ad id. A buyer triggers a backend
 * request whose outcome becomes a success or failure event, and success is also set on an
 * observable status field.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.ask

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

@HiltViewModel
internal class AskForDeliveryAdViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    internal val api: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * checkNotNull throws at construction when the "ad" key is absent, so the screen needs that
     * argument.
     */
    val adStub: AdData = checkNotNull(savedStateHandle["ad"])

    /**
     * Buffered, so events sent while no receiver is reading stay queued until received.
     */
    val pendingActions = Channel<Event>(Channel.BUFFERED)

    val requestDeliveryUIStatus = ObservableField<UiStatus>()

    /**
     * When logged out, the action is dropped rather than deferred: only Login is sent, so the user
     * must repeat the action after logging in.
     */
    private fun checkIfUserIsLoggedInAndExecute(action: () -> Unit) {
        if (userSession.isUserLoggedIn()) {
            action()
        } else {
            viewModelScope.launch {
                pendingActions.send(Event.Login)
            }
        }
    }

    fun addDelivery() =
        checkIfUserIsLoggedInAndExecute {
            viewModelScope.launch {
                pendingActions.send(Event.AddDelivery(adStub.adId.toString()))
            }
        }

    fun requestDelivery() =
        checkIfUserIsLoggedInAndExecute {
            // Both the send and the ObservableField.set below run on the IO dispatcher, not the
            // main thread.
            viewModelScope.launch(dispatchers.io) {
                runCatching { api.askForDelivery(adStub.adId.toString()) }
                    .onFailure { pendingActions.send(Event.AskForDeliveryRequestFailure) }
                    .onSuccess {
                        pendingActions.send(Event.AskForDeliveryRequest)
                        // Status is set only on success, and a failure leaves the previous value
                        // in place.
                        requestDeliveryUIStatus.set(UiSuccess)
                    }
            }
        }

    fun requestOrAddDelivery() {
        // Example: a logged-in user whose userId equals adUserId goes to addDelivery. A logged-out
        // user gets false here, so requestDelivery runs and emits Login.
        if (sellerViewsHisOwnAd()) {
            addDelivery()
        } else {
            requestDelivery()
        }
    }

    /**
     * Checks if the user is seller with this own ad, or buyer which wants to delivery this product
     * For buyer flow ask for delivery needed to be sent via backend, for seller it requires add delivery request
     */
    fun sellerViewsHisOwnAd(): Boolean =
        userSession.isUserLoggedIn() && userSession.userId == adStub.adUserId

    /**
     * Only AddDelivery carries data: the ad id as a string.
     */
    sealed class Event {
        data class AddDelivery(val adId: String) : Event()
        object AskForDeliveryRequest : Event()
        object Login : Event()
        object AskForDeliveryRequestFailure : Event()
    }
}
