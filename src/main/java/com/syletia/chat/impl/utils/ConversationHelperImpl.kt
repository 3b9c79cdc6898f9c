package com.syletia.chat.impl.utils

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.ConversationHelper
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.newchat.ChatResult
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.data
import com.syletia.chat.impl.network.newchat.model.ChatNewMessage
import com.syletia.chat.impl.network.newchat.model.RespondentIdRequest
import com.syletia.chat.impl.network.newchat.toChatEmptyResult
import com.syletia.chat.impl.network.newchat.toChatResult
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** ConversationHelper on the chat REST API; the calls block, so they run on the IO dispatcher. */
class ConversationHelperImpl @Inject constructor(
    private val newChatService: NewChatService,
    private val dispatchers: AppCoroutineDispatchers,
) : ConversationHelper {

    override suspend fun assertConversationExist(adId: String, buyerId: String): Boolean =
        getConversationId(adId, buyerId) != null

    override suspend fun getConversationId(adId: String, buyerId: String): String? =
        withContext(dispatchers.io) {
            newChatService.getConversations(
                mapOf(
                    Filter.FilterType.AD_ID.key to adId,
                    Filter.FilterType.BUYER_ID.key to buyerId,
                )
            ).toChatResult().data?.firstOrNull()?.id
        }

    override suspend fun sendFirstMessage(
        adId: String,
        message: String,
        cvAttached: Boolean,
        idempotencyKey: String?,
    ): Boolean = withContext(dispatchers.io) {
        val newMessage = ChatNewMessage(
            message = ChatNewMessage.Details(
                messageId = idempotencyKey ?: UUID.randomUUID().toString(),
                text = message,
                attachCv = cvAttached,
            ),
            adId = adId,
        )
        newChatService.sendMessage(newMessage).toChatEmptyResult() is ChatResult.Success
    }

    override suspend fun sendMessage(adId: String, conversationId: String, message: String): Boolean =
        withContext(dispatchers.io) {
            val newMessage = ChatNewMessage(
                message = ChatNewMessage.Details(messageId = UUID.randomUUID().toString(), text = message),
                adId = adId,
            )
            newChatService.sendMessage(conversationId, newMessage).toChatEmptyResult() is ChatResult.Success
        }

    override suspend fun setConversationRespondentBlockedState(
        respondentId: String,
        isBlocked: Boolean,
    ): Result<Unit> = withContext(dispatchers.io) {
        val call = if (isBlocked) {
            newChatService.blockRespondent(RespondentIdRequest(respondentId))
        } else {
            newChatService.unblockRespondent(respondentId)
        }
        when (val result = call.toChatEmptyResult()) {
            is ChatResult.Success -> Result.success(Unit)
            is ChatResult.Failure -> Result.failure(
                result.error.error
                    ?: IllegalStateException(result.error.title ?: "Chat request failed (${result.errorCode})")
            )
        }
    }
}
