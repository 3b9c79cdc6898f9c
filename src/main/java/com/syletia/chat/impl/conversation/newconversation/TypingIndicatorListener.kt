/*
 * Receives typing-state changes and forwards each one to the view model; only a true value also
 * publishes the typing-indicator-displayed event.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.eventbus.ChatEvent

internal class TypingIndicatorListener(
    private val model: ChatConversationViewModel
) : (Boolean) -> Unit {

    override fun invoke(isRespondentTyping: Boolean) {
        model.setTypingIndicator(isRespondentTyping)
        if (isRespondentTyping) {
            model.publishEvent(ChatEvent.Action.ConversationTypingIndicatorDisplayed)
        }
    }
}
