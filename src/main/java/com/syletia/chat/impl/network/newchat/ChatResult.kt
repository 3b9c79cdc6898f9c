/*
 * Holds a chat call's payload, or a ChatError with an HTTP status that is null when none applies.
 */
package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatError

sealed class ChatResult<out T : Any> {
    data class Success<T : Any>(val data: T) : ChatResult<T>()
    data class Failure(val error: ChatError, val errorCode: Int? = null) : ChatResult<Nothing>()
}
