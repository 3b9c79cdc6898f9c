/*
 * Matches error bodies whose error field holds a ChatError.
 */
package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatError
import kotlinx.serialization.Serializable

@Serializable
data class Envelope(val error: ChatError)
