package com.syletia.chat.impl.network.newchat.usecase

import com.syletia.chat.impl.network.models.TypingAction
import com.syletia.chat.impl.network.newchat.NewChatService
import javax.inject.Inject

/** Tells the respondent that the user started or stopped typing; a failure is only reported back. */
class ChatSendTypingUseCase @Inject constructor(
    private val service: NewChatService,
) {
    suspend operator fun invoke(conversationId: String, respondentId: String, typing: Boolean): Result<Unit> = runCatching {
        service.typingAction(
            TypingAction(
                if (typing) TypingAction.TypingActionType.Start else TypingAction.TypingActionType.Stop,
                respondentId,
                conversationId,
            )
        )
    }
}
