package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of the chat conversation of an application.
 */
public class ChatConversation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ChatConversation").build()
  }
}
