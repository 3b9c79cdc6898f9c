/*
 * Backs a loyalty hub section that loads redeemable items and reacts to taps on them. loadData
 * fetches items from the service, drops any that fail conversion, and publishes them grouped and
 * sorted through a StateFlow map. input launches click tracking for each tap, and for a redemption
 * also emits the tapped item through a buffered channel exposed as eventsFlow.
 */
package com.norravia.loyaltyhub.impl.hub.section.redeemableitems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.section.Section
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.loyaltyhub.impl.model.hub.toRedeemableItem
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class RedeemableItemsSectionViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService,
    private val trackingHelper: TrackingHelper,
    val locale: Locale,
) : ViewModel(), Section {

    private val _redeemableItems = MutableStateFlow<Map<String, List<RedeemableItem>>>(emptyMap())
    val redeemableItems: StateFlow<Map<String, List<RedeemableItem>>> = _redeemableItems.asStateFlow()

    /**
     * A Channel read through receiveAsFlow hands each item to a single collector and replays
     * nothing, so redemption events are one-shot; the buffer lets send return without waiting for
     * a collector until it fills.
     */
    private val _events = Channel<RedeemableItem>(Channel.BUFFERED)
    val eventsFlow: Flow<RedeemableItem> = _events.receiveAsFlow()

    fun input(input: Input) {
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared; for a
        // redemption, tracking is recorded before the item is sent.
        viewModelScope.launch {
            when (input) {
                is Input.RedeemItem -> {
                    trackingHelper.handleTrackingEvent(
                        TrackingEvent(
                            eventType = TrackingEventType.Click.REWARDS_REDEEM,
                            params = mapOf(
                                TrackingParameters.REWARDS_REDEEM_TYPE to input.item.item.itemId
                            )
                        )
                    )

                    _events.send(input.item)
                }

                is Input.WhatIsSFClick -> {
                    trackingHelper.handleTrackingEvent(
                        TrackingEvent(
                            eventType = TrackingEventType.Click.SERVICE_FEE_INFO_CLICK,
                        )
                    )
                }
            }
        }
    }

    override suspend fun loadData() = coroutineScope {
        // getOrThrow rethrows a failed result out of loadData, so the previous map stays published
        // and the caller must handle the error.
        val response = loyaltyHubService.getRedeemableItems().getOrThrow()

        // Group items by the class name of their item type, each group sorted by price
        _redeemableItems.value = response
            .mapNotNull { it.toRedeemableItem() }
            .groupBy { redeemableItem ->
                redeemableItem.item::class.simpleName ?: ""
            }.mapValues {
                // sortedBy is stable, so prices 300, 100, 300 become 100, 300, 300, with the two
                // 300 items kept in response order.
                it.value.sortedBy { redeemableItem ->
                    redeemableItem.item.price
                }
            }
    }

    /**
     * Each variant carries the balance at tap time.
     */
    sealed interface Input {
        data class RedeemItem(val item: RedeemableItem, val balance: Int) : Input
        data class WhatIsSFClick(val balance: Int) : Input
    }
}
