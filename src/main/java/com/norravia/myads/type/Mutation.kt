package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    /**
     * The schema's root mutation type.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
