/*
 * Serializable wrapper with an optional generic payload and an optional error.
 */
package com.syletia.chat.network.newchat.model

import kotlinx.serialization.Serializable

@Serializable
class ChatCall<D>(
    val data: D? = null,
    val error: ChatError? = null
)
