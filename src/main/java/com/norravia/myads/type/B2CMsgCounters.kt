/*
 * Holds one Apollo ObjectType descriptor named B2CMsgCounters, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CMsgCounters {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CMsgCounters").build()
  }
}
