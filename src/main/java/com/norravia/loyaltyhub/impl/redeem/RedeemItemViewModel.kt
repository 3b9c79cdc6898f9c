/*
 * Drives a confirmation screen for redeeming one loyalty item. The screen calls init first, which
 * stores the item and balance and logs a page-view event, because both tracking params and Redeem
 * read the stored item. User actions then arrive through input and run on viewModelScope. Each
 * action can log a click event tagged with the item id and emits one-shot Event values through a
 * buffered channel exposed as a flow. Redeem calls the service only for two item kinds, raising
 * isLoading around the request and ending in success navigation or Back.
 */
package com.norravia.loyaltyhub.impl.redeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.HasLoadingState
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.loyaltyhub.impl.model.redeem.PurchaseRequest
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class RedeemItemViewModel @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val loyaltyHubService: LoyaltyHubService
) : ViewModel(), HasLoadingState {

    private var balance: Int = 0
    val redeemableItem = MutableStateFlow<RedeemableItem?>(null)
    override val isLoading = MutableStateFlow(false)
    /**
     * With a buffered channel, events sent while no collector is active wait in the buffer instead
     * of being lost. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<Event>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * If init has not run, the item id falls back to an empty string instead of failing.
     */
    private fun getTrackingParams() = mapOf(
        TrackingParameters.REWARDS_REDEEM_TYPE to redeemableItem.value?.item?.itemId.orEmpty()
    )

    /**
     * Shared by Cancel and Close, which differ only in the click event they log before asking the
     * screen to go back.
     */
    private suspend fun trackAndBack(trackingEvent: TrackingEventType) {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                eventType = trackingEvent,
                params = getTrackingParams()
            )
        )
        _events.send(Event.Back)
    }

    fun init(redeemableItem: RedeemableItem, balance: Int) {
        this.redeemableItem.value = redeemableItem
        this.balance = balance
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                eventType = TrackingEventType.Page.REWARDS_REDEEM_CONFIRMATION,
                params = getTrackingParams()
            )
        )
    }

    fun input(input: Input) {
        viewModelScope.launch {
            when (input) {
                Input.Redeem -> {
                    // Before init has set an item, Redeem returns here without logging or emitting
                    // anything.
                    val redeemableItem = redeemableItem.value ?: return@launch
                    trackingHelper.handleTrackingEvent(
                        TrackingEvent(
                            eventType = TrackingEventType.Click.REWARDS_REDEEM_CONFIRMATION_CLICK,
                            params = getTrackingParams()
                        )
                    )
                    when (redeemableItem.item) {
                        is RedeemableItem.Item.FreeShipments,
                        is RedeemableItem.Item.ServiceFeeFixedDiscounts -> {
                            isLoading.value = true
                            // getOrThrow turns a failed service result into an exception, so
                            // exceptions thrown during the call and failed results both land in
                            // the same failure branch, which sends Back.
                            runCatching {
                                val request = PurchaseRequest(itemId = redeemableItem.item.itemId)
                                loyaltyHubService.redeemItem(request).getOrThrow()
                            }.also { result ->
                                if (result.isSuccess) {
                                    val status = result.getOrThrow()
                                    _events.send(Event.NavToSuccess(status.expirationDate))
                                }
                                if (result.exceptionOrNull() != null) {
                                    _events.send(Event.Back)
                                }
                                // Reset only after the success or Back event has been sent, so the
                                // loading state covers the whole request.
                                isLoading.value = false
                            }
                        }

                        // Other item kinds cannot be redeemed from this screen
                        else -> Unit
                    }
                }

                Input.Cancel ->
                    trackAndBack(TrackingEventType.Click.REWARDS_REDEEM_CONFIRMATION_CANCEL)

                Input.Close ->
                    trackAndBack(TrackingEventType.Click.REWARDS_REDEEM_CONFIRMATION_CLOSE)

                Input.OpenWhatsServiceFee -> {
                    trackingHelper.handleTrackingEvent(
                        TrackingEvent(
                            eventType = TrackingEventType.Click.SERVICE_FEE_INFO_CLICK,
                            params = getTrackingParams()
                        )
                    )
                    _events.send(Event.OpenUrl(SERVICE_FEE_INFO_URL))
                }
            }
        }
    }

    /**
     * Actions the screen forwards to input, one for each control on the confirmation screen.
     */
    sealed interface Input {
        data object Redeem : Input
        data object Cancel : Input
        data object Close : Input
        data object OpenWhatsServiceFee : Input
    }

    /**
     * One-shot instructions for the screen. NavToSuccess carries the expiration date that the
     * redeem response returns.
     */
    sealed interface Event {
        data object Back : Event
        data class NavToSuccess(
            val expirationDate: String
        ) : Event

        data class OpenUrl(val url: String) : Event
    }

    companion object {
        /**
         * Opened through an OpenUrl event when the user asks for service fee information.
         */
        private const val SERVICE_FEE_INFO_URL =
            "https://pomoc.norravia.pl/olxplhelp/s/article/co-to-jest-us%C5%82uga-serwisowa-V39-olx"
    }
}
