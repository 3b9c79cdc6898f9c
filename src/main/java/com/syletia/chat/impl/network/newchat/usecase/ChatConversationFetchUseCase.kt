package com.syletia.chat.impl.network.newchat.usecase

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.newchat.EmptyResponseException
import com.syletia.chat.impl.network.newchat.NewChatService
import javax.inject.Inject

/** One conversation with its messages: by its id, or the buyer's conversation about an ad. */
class ChatConversationFetchUseCase @Inject constructor(
    private val service: NewChatService,
) {
    suspend operator fun invoke(conversationId: String): Result<Conversation> = runCatching {
        service.getConversation(conversationId).data ?: throw EmptyResponseException()
    }

    /** Null when the buyer has no conversation about the ad yet. */
    suspend fun byAdAndBuyer(adId: String, buyerId: String): Result<Conversation?> = runCatching {
        service.getConversations(
            mapOf(Filter.FilterType.AD_ID.key to adId, Filter.FilterType.BUYER_ID.key to buyerId)
        ).data?.firstOrNull()
    }.mapCatching { found -> found?.let { invoke(it.id).getOrThrow() } }
}
