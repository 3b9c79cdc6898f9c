/*
 * Turns each emitted value into a ChatConversation, reading the view model's buyer flag at
 * emission time, and forwards it downstream.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.utils.toChatConversation
import com.syletia.chat.models.ChatConversation

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ChatConversationViewModelActionsCollector<T>(
    private val collector: FlowCollector<ChatConversation>,
    private val model: ChatConversationViewModel
) : FlowCollector<T> {

    /**
     * Null values are skipped; a non-null value that is not a Conversation throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as Conversation?)
            ?.let { it.toChatConversation(model.isBuyer.value) }
            ?.let { collector.emit(it) }
    }
}
