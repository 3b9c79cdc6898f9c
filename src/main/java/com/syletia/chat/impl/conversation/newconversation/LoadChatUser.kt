/*
 * Fetches the respondent's profile from the external repository; on failure, converts the
 * respondent embedded in the conversation instead.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.utils.toChatUser
import com.syletia.chat.models.ChatUser

internal suspend fun ChatConversationViewModel.loadChatUser(fetchedConversation: Conversation): ChatUser = externalRepository
    .getUserProfile(fetchedConversation.respondent.id)
    .getOrElse { fetchedConversation.respondent.toChatUser() }
