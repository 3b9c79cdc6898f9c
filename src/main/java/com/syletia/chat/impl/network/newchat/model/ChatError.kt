package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An error of the chat API (title, detail, the fields that failed validation), or the throwable
 * that kept the call from getting an answer.
 */
@Serializable
data class ChatError(
    val title: String? = null,
    val detail: String? = null,
    val validation: List<FieldError>? = null,
    @Transient
    val error: Throwable? = null,
) {
    /** The throwable that kept the call from getting an answer, if that was the failure. */
    val throwable: Throwable? get() = error

    @Serializable
    data class FieldError(
        val field: String,
        val title: String,
        val detail: String? = null,
    )
}
