/*
 * Sends the first chat message for an ad through the conversation helper and returns the helper's
 * Boolean result.
 */
package com.syletia.services.impl.seekerbooking.domain.usecase

import com.syletia.chat.ConversationHelper
import javax.inject.Inject

class SendChatMessageUseCase @Inject constructor(
    private val conversationHelper: ConversationHelper
) {
    suspend operator fun invoke(
        adId: String,
        chatMessage: String
    ): Boolean {
        // The last two arguments are fixed as false and null, so callers cannot set them.
        return conversationHelper.sendFirstMessage(
            adId,
            chatMessage,
            false,
            null
        )
    }

}
