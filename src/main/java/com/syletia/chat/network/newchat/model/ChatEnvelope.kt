/*
 * Wraps a payload of type D with an optional error and links, each null by default.
 */
package com.syletia.chat.network.newchat.model

import kotlinx.serialization.Serializable

@Serializable
class ChatEnvelope<D>(
    val data: D? = null,
    val error: ChatError? = null,
    val links: Links? = null
)
