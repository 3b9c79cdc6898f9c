package com.syletia.chat.impl.conversation.ui

import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel

/**
 * onAccept callback for the fraud tooltip: reports the click and hides the tooltip.
 */
internal class FraudTooltipAcceptAction(private val viewModel: ChatConversationViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.publishEvent(ChatEvent.Action.FraudTooltipAcceptClick)
        // Reports the click first, then clears the state. Accept and decline both end with the
        // tooltip hidden.
        viewModel.fraudTooltipState.value = false
    }
}
