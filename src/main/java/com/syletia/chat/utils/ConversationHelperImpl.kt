/*
 * Checks for and starts conversations, choosing the new chat service or the old one on each call
 * according to two migration flags. migrationSecond controls the existence check and
 * migrationFirst controls sending the first message, so the two operations can switch services
 * independently. Each method awaits its Retrofit call and reduces the result to a Boolean.
 */
package com.syletia.chat.utils

import com.syletia.chat.network.ChatApiService
import com.syletia.chat.network.models.Filter
import com.syletia.chat.network.models.MessageDetails
import com.syletia.chat.network.models.NewMessage
import com.syletia.chat.network.newchat.NewChatService
import com.syletia.chat.network.newchat.model.ChatNewMessage
import app.chat.base.ConversationHelper
import app.chat.base.helpers.MigrationFlag
import retrofit2.awaitResponse
import java.util.UUID

internal class ConversationHelperImpl(
    private val oldChatService: ChatApiService,
    private val newChatService: NewChatService,
    private val migrationFirst: MigrationFlag,
    private val migrationSecond: MigrationFlag
) : ConversationHelper {
    /**
     * With the new service, the result is true only when the response is successful and its body
     * has a non-empty data list, and a null body or null data gives false. With the old service,
     * any successful status counts as the conversation existing.
     */
    override suspend fun assertConversationExist(adId: String, buyerId: String): Boolean =
        if (migrationSecond.isEnabled) {
            newChatService.getConversations(
                mapOf(
                    Filter.FilterType.AD_ID.value to adId,
                    Filter.FilterType.BUYER_ID.value to buyerId
                )
            ).awaitResponse()
                .takeIf { it.isSuccessful }?.body()
                ?.data?.isNotEmpty() ?: false
        } else {
            oldChatService.assertConversationExists(adId, buyerId).awaitResponse()
                .isSuccessful
        }

    override suspend fun sendFirstMessage(itemId: String, buyerId: String, unread: Boolean): Boolean =
        if (migrationFirst.isEnabled) {
            // itemId must parse as a Long, or toLong throws NumberFormatException, and each
            // message gets a fresh random UUID as its id.
            newChatService.sendMessage(
                newMessage = ChatNewMessage(
                    details = MessageDetails(
                        id = UUID.randomUUID().toString(),
                        text = buyerId,
                        unread = unread
                    ),
                    conversationId = itemId.toLong()
                )
            ).awaitResponse().isSuccessful
        } else {
            oldChatService.sendFirstMessage(NewMessage(MessageDetails(text = buyerId, unread = unread), conversationId = itemId))
                .isSuccessful
        }
}
