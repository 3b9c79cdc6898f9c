package com.cyrolia.impl.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's query root; operations name it as the type of their root field.
 */
public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
