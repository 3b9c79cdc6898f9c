package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.Serializable

/** The chat API's answer: its data, or the error that took its place. */
@Serializable
class ChatEnvelope<D>(
    val data: D? = null,
    val error: ChatError? = null,
)
