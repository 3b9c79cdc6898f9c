/*
 * Small shared helpers: a JSON field read that swallows errors, a lazily started async block, a
 * list append on a StateFlow, and mappers from network conversation models to the public chat
 * models.
 */
package com.syletia.chat.impl.utils

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.ConversationAd
import com.syletia.chat.impl.network.models.ConversationMessage
import com.syletia.chat.impl.network.models.Respondent
import com.syletia.chat.models.ChatAd
import com.syletia.chat.models.ChatConversation
import com.syletia.chat.models.ChatMessage
import com.syletia.chat.models.ChatUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Gives null when the element is not an object, the key is missing, the value is not a primitive,
 * or any of these casts throws. A JSON null value yields the text "null", not a Kotlin null.
 */
fun JsonElement.getJsonPrimitive(key: String): String? =
  runCatching { jsonObject.getOrDefault(key, null)?.jsonPrimitive?.content }.getOrElse { null }

fun <T> CoroutineScope.lazyAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
  // The block does not run until start or await is called on the returned Deferred.
  return async(start = CoroutineStart.LAZY) { block() }
}

suspend infix fun <T> MutableStateFlow<List<T>>.plusAssign(items: List<T>) {
  // Emits a new list made of the current value plus items. An empty items list produces an equal
  // list, which a StateFlow does not deliver as a new value.
  this.emit(this.value + items)
}

fun ConversationAd.toChatAd(): ChatAd =
  ChatAd(
    id, title = title, categoryId = category, isActive = active
  )

/**
 * isBuyer comes from the caller, not from the network model, and messages are mapped one by one in
 * their original order.
 */
fun Conversation.toChatConversation(isBuyer: Boolean): ChatConversation =
  ChatConversation(
    id,
    ad.id,
    messages.map { it.toChatMessage() },
    respondent.id,
    respondent.isBlocked,
    isReadOnly,
    isBuyer,
    ad.category
  )

fun ConversationMessage.toChatMessage(): ChatMessage =
  ChatMessage(id, userId, createdAt, readAt, text, attachments?.associate { it.name to it.url })

fun Respondent.toChatUser(): ChatUser =
  ChatUser(id = id, uuid = uuid, name = name)
