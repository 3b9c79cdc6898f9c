package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Apollo fragment data for the files of an application's chat, message by message (oldest
 * first); a message without files has an empty or null list.
 */
data class ConversationAttachments(
  val messages: List<Message?>,
) : Fragment.Data {
  /**
   * __typename carries the GraphQL concrete type name of each attachment object.
   */
  data class Message(
    val attachments: List<Attachment?>?,
  )

  data class Attachment(
    val __typename: String,
    val applicationAttachment: ApplicationAttachment,
  )
}
