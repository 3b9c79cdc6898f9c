/*
 * Fetches the attachments of one conversation, keyed by the applicationId variable. The document
 * combines two fragments: ConversationAttachments walks messages and their attachments, and
 * ApplicationAttachment picks name, fileType, url and token from each attachment. In Kotlin, the
 * fragment's data is held in the generated ConversationAttachments type next to __typename rather
 * than as nested fields of this class.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ConversationAttachmentsQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ConversationAttachmentsQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.fragment.ConversationAttachments
import com.syletia.jobs.employerpanel.shared.apollo.selections.ConversationAttachmentsQuerySelections

/**
 * The files of an application's chat, message by message.
 */
data class ConversationAttachmentsQuery(
  val applicationId: String,
) : Query<ConversationAttachmentsQuery.Data> {

  data class Data(
    val getChatConversation: GetChatConversation,
  ) : Query.Data

  /**
   * __typename is selected beside the fragment spread, so the concrete type name of the
   * conversation is kept alongside the fragment data.
   */
  data class GetChatConversation(
    val __typename: String,
    val conversationAttachments: ConversationAttachments,
  )

  companion object {
    const val OPERATION_ID: String = "9d3d021b2a43c2830047f966d59baf3460c35cd5aae10f97e63fdd0edbf63daa"

    /**
     * The fragment definitions are appended after the operation, and the nested
     * ApplicationAttachment must be defined too, because a GraphQL document must define every
     * fragment it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ConversationAttachments(${'$'}applicationId: String!) { getChatConversation(applicationId: ${'$'}applicationId) { __typename ...ConversationAttachments } } fragment ConversationAttachments on ChatConversation { messages { attachments { __typename ...ApplicationAttachment } } } fragment ApplicationAttachment on Attachment { name fileType url token }"

    const val OPERATION_NAME: String = "ConversationAttachments"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConversationAttachmentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConversationAttachmentsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(ConversationAttachmentsQuerySelections.__root)
    .build()
}
