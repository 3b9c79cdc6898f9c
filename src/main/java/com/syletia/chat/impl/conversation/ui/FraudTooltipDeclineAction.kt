package com.syletia.chat.impl.conversation.ui

import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel

/**
 * onDecline callback for the fraud tooltip: reports the click and hides the tooltip.
 */
internal class FraudTooltipDeclineAction(private val viewModel: ChatConversationViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.publishEvent(ChatEvent.Action.FraudTooltipDeclineClick)
        // Mirrors the accept action: the click is reported first, then the state is cleared so the
        // tooltip is hidden.
        viewModel.fraudTooltipState.value = false
    }
}
