package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.Serializable

/**
 * The chat API's answer: its data, or the error that took its place; a list's answer links to its
 * next page (none on the last page).
 */
@Serializable
class ChatEnvelope<D>(
    val data: D? = null,
    val error: ChatError? = null,
    val links: ChatLinks? = null,
)

@Serializable
class ChatLinks(val next: ChatLink? = null)

@Serializable
class ChatLink(val href: String)
