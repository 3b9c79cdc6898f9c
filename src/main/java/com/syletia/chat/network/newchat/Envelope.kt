/*
 * Matches error responses shaped as an object whose "error" field holds a ChatError, as read by
 * decodeEnvelopeError.
 */
package com.syletia.chat.network.newchat

import com.syletia.chat.network.newchat.model.ChatError
import kotlinx.serialization.Serializable

@Serializable
data class Envelope(
    val error: ChatError,
)
