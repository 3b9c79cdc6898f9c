package com.syletia.chat.impl.conversation.ui

import androidx.compose.runtime.MutableState
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.conversation.FraudDetectionController
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem

/**
 * onRevealClick callback for the fraudulent-message warning: reveals the masked
 * message, marks it as revealed and reports the event.
 */
internal class RevealMessageAction(
    private val controller: FraudDetectionController,
    private val item: ChatMessageItem,
    private val viewModel: ChatConversationViewModel,
    private val isRevealed: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The controller reveals the message first. The local flag is then set so this warning
        // shows the revealed state, and only then is the event published.
        controller.revealMessage(item.id)
        isRevealed.value = true
        viewModel.publishEvent(ChatEvent.Action.FraudMaskingWarningRevealed)
    }
}
