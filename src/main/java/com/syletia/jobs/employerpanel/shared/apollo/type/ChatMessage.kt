package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of one message of an application's chat.
 */
public class ChatMessage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ChatMessage").build()
  }
}
