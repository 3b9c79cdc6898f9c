package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of a file sent with an application or in its chat.
 */
public class Attachment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Attachment").build()
  }
}
