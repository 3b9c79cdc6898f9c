/*
 * Decides whether the conversation screen may show its messages.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.models.ChatAd

/**
 * True only when zooming is not blocked, a conversation or ad exists, and there is no error.
 */
internal fun canShowMessages(
    conversation: Conversation?,
    ad: ChatAd?,
    error: Throwable?,
    isBlockedZooming: Boolean
) = !isBlockedZooming && (conversation != null || ad != null) && error == null
