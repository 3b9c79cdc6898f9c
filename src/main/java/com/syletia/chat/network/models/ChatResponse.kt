/*
 * Generic envelope for a chat response, holding an optional payload alongside metadata, pagination
 * and error.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys still decode; the "links" key fills
 * pagination.
 */
@Serializable
class ChatResponse<D>(
    val data: D? = null,
    val metadata: ConversationsMetadata? = null,
    @SerialName("links") val pagination: ChatPagination? = null,
    val error: ConversationError? = null,
)
