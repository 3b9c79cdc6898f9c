/*
 * Reads and writes the conversation-attachments query response, in which getChatConversation holds
 * a __typename plus fragment fields handled by ConversationAttachmentsImpl_ResponseAdapter. Data
 * wraps GetChatConversation with obj(true), which buffers the nested object. GetChatConversation
 * can then read __typename, rewind, and hand the same object to the fragment adapter. The result
 * joins both reads: __typename from this file and conversationAttachments from the fragment
 * adapter.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.ConversationAttachmentsQuery
import com.syletia.jobs.employerpanel.shared.apollo.fragment.ConversationAttachmentsImpl_ResponseAdapter

object ConversationAttachmentsQuery_ResponseAdapter {
    object Data: Adapter<ConversationAttachmentsQuery.Data> {
        val RESPONSE_NAMES = listOf("getChatConversation")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationAttachmentsQuery.Data {
            var _getChatConversation: ConversationAttachmentsQuery.GetChatConversation? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument asks for a buffered object, which is what allows the
                    // rewind inside GetChatConversation.fromJson.
                    0 -> _getChatConversation = GetChatConversation.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ConversationAttachmentsQuery.Data(
                getChatConversation = _getChatConversation!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationAttachmentsQuery.Data) {
            writer.name("getChatConversation")
            GetChatConversation.obj(true).toJson(writer, customScalarAdapters, value.getChatConversation)
        }
    }

    object GetChatConversation: Adapter<ConversationAttachmentsQuery.GetChatConversation> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationAttachmentsQuery.GetChatConversation {
            var __typename: String? = null
            // Only __typename is picked out here, and the loop ends as soon as selectName gives
            // anything but 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from its start
            reader.rewind()
            // After the rewind, the fragment adapter sees every key of the object, including keys
            // this loop stopped before.
            val _conversationAttachments = ConversationAttachmentsImpl_ResponseAdapter.ConversationAttachments.fromJson(reader, customScalarAdapters)

            // __typename is required and throws through !! when absent, while
            // conversationAttachments is used exactly as the fragment adapter returned it.
            return ConversationAttachmentsQuery.GetChatConversation(
              __typename = __typename!!,
              conversationAttachments = _conversationAttachments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationAttachmentsQuery.GetChatConversation) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written straight after __typename without a key of their
            // own, so they are flattened into the same object.
            ConversationAttachmentsImpl_ResponseAdapter.ConversationAttachments.toJson(writer, customScalarAdapters, value.conversationAttachments)
        }
    }
}
