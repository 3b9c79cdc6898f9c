package com.syletia.chat.impl.websocket.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One message of the chat web socket: its type and the payload that type carries. */
@Serializable
data class WSEvent(
    val type: String,
    val payload: JsonElement? = null,
)
