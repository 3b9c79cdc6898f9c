package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.Serializable

/** A conversation of a conversations list, by its id only (other fields are not read). */
@Serializable
data class ConversationRef(val id: String)
