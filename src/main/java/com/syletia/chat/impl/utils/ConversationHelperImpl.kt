package com.syletia.chat.impl.utils

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.ConversationHelper
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.model.ChatNewMessage
import com.syletia.chat.impl.network.newchat.requests.RespondentIdRequest
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

/**
 * ConversationHelper on the chat REST API. A call that fails (no answer, or refused by the server)
 * reads as "no conversation" / "not sent", or as the failure of the returned Result.
 */
class ConversationHelperImpl @Inject constructor(
    private val newChatService: NewChatService,
    private val dispatchers: AppCoroutineDispatchers,
) : ConversationHelper {

    override suspend fun assertConversationExist(adId: String, buyerId: String): Boolean =
        getConversationId(adId, buyerId) != null

    override suspend fun getConversationId(adId: String, buyerId: String): String? =
        call {
            newChatService.getConversations(
                mapOf(
                    Filter.FilterType.AD_ID.key to adId,
                    Filter.FilterType.BUYER_ID.key to buyerId,
                )
            ).data?.firstOrNull()?.id
        }.getOrNull()

    override suspend fun sendFirstMessage(
        adId: String,
        message: String,
        cvAttached: Boolean,
        idempotencyKey: String?,
    ): Boolean = call {
        newChatService.sendMessage(
            ChatNewMessage(
                message = ChatNewMessage.Details(
                    messageId = idempotencyKey ?: UUID.randomUUID().toString(),
                    text = message,
                    attachCv = cvAttached,
                ),
                adId = adId,
            )
        )
    }.isSuccess

    override suspend fun sendMessage(adId: String, conversationId: String, message: String): Boolean =
        call {
            newChatService.sendMessage(
                conversationId,
                ChatNewMessage(
                    message = ChatNewMessage.Details(messageId = UUID.randomUUID().toString(), text = message),
                    adId = adId,
                ),
            )
        }.isSuccess

    override suspend fun setConversationRespondentBlockedState(
        respondentId: String,
        isBlocked: Boolean,
    ): Result<Unit> = call {
        if (isBlocked) {
            newChatService.blockRespondent(RespondentIdRequest(respondentId))
        } else {
            newChatService.unblockRespondent(respondentId)
        }
    }

    /** Runs the call on the IO dispatcher; a cancellation is passed on, not turned into a failure. */
    private suspend fun <T> call(block: suspend () -> T): Result<T> = withContext(dispatchers.io) {
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
