/*
 * Builds a chat event from the view model's current conversation, ad and identifiers, then
 * publishes it on the shared chat event bus.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.utils.eventbus.ChatEventBus
import com.syletia.chat.impl.utils.toChatConversation

internal suspend fun ChatConversationViewModel.publishChatEvent(actionName: ChatEvent.Action) {
    val chatEvent = ChatEvent(
        actionName,
        _conversation.value?.toChatConversation(isBuyer.value),
        _ad.value,
        mapOf(
            "chat_event_touch_point_page_key" to defaultTouchPointPage,
            "chat_event_conversation_id_key" to conversationId,
            "chat_event_ad_id_key" to adId
        )
    )
    ChatEventBus.publish(chatEvent)
}
