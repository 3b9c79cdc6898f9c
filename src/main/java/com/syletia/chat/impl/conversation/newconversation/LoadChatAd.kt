/*
 * Fetches the ad by adId, or by the conversation's ad id when adId is null; on failure, converts
 * the conversation's embedded ad instead.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.utils.toChatAd
import com.syletia.chat.models.ChatAd

internal suspend fun ChatConversationViewModel.loadChatAd(adId: String?, fetchedConversation: Conversation): ChatAd = externalRepository
    .getAd(adId = adId ?: fetchedConversation.ad.id)
    .getOrElse { fetchedConversation.ad.toChatAd() }
