package com.norravia.services.chat.impl.domain.usecase

import com.syletia.chat.ConversationHelper
import javax.inject.Inject

/**
 * Sends the owner's answer to a booking request as a chat message in the request's conversation;
 * returns whether it was sent.
 */
class SendBookingStatusResponseMessageUseCase @Inject constructor(
    private val conversationHelper: ConversationHelper,
) {
    suspend operator fun invoke(adId: String, chatMessage: String, conversationId: String): Boolean =
        conversationHelper.sendMessage(adId, conversationId, chatMessage)
}
