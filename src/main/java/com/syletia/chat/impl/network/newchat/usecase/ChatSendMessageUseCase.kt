package com.syletia.chat.impl.network.newchat.usecase

import com.norravia.common.util.Mockable
import com.syletia.chat.impl.network.models.MessageDetails
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.model.ChatNewMessage
import javax.inject.Inject

/** Sends a message: the first one about an ad (which starts the conversation) or an answer. */
@Mockable
class ChatSendMessageUseCase @Inject constructor(
    private val service: NewChatService,
) {
    sealed class Param(val details: MessageDetails) {
        class AnswerMessage(val conversationId: String, details: MessageDetails) : Param(details)
        class FirstMessage(val adId: Long, details: MessageDetails) : Param(details)
    }

    suspend operator fun invoke(param: Param): Result<Unit> = runCatching {
        val message = ChatNewMessage.Details(
            messageId = param.details.id,
            text = param.details.text,
            attachments = param.details.attachments.takeIf { it.isNotEmpty() },
        )
        when (param) {
            is Param.AnswerMessage -> service.sendMessage(param.conversationId, ChatNewMessage(message))
            is Param.FirstMessage -> service.sendMessage(ChatNewMessage(message, adId = param.adId.toString()))
        }
    }
}
