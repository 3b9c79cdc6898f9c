package com.syletia.olx.chat

import com.norravia.common.data.CurrentAdsController
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.syletia.chat.eventbus.ChatEvent
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Sends the chat's UI events (the chat event bus) to the app's tracker: the action gives the event
 * name ("chat_" and the action in snake case, e.g. chat_conversation_displayed), the conversation's
 * ad its ad data (the full ad when the app has it loaded), and the event's properties go along.
 */
@Singleton
class ChatTracker @Inject constructor(
    private val tracker: Tracker,
    @param:Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean,
    private val currentAdsController: CurrentAdsController,
) {

    fun track(event: ChatEvent) {
        tracker.event(eventName(event.action)) {
            val adId = event.ad?.id ?: event.properties[KEY_AD_ID]
            val loadedAd = adId?.let { currentAdsController.ads[it] }
            if (loadedAd != null) {
                ad(loadedAd)
                adSellWithDelivery(loadedAd, deliveryAvailable)
            } else {
                adId(adId)
            }
            extraData(KEY_CONVERSATION_ID, event.conversation?.id)
            event.properties.forEach { (key, value) -> extraData(key, value) }
        }
    }

    internal fun eventName(action: ChatEvent.Action): String =
        PREFIX + action.name.replace(UPPER_CASE) { "_" + it.value.lowercase() }.trimStart('_')

    private companion object {
        const val PREFIX = "chat_"
        const val KEY_AD_ID = "ad_id"
        const val KEY_CONVERSATION_ID = "conversation_id"
        val UPPER_CASE = Regex("[A-Z]")
    }
}
