/*
 * Holds one Apollo ObjectType descriptor named AutoReposting, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AutoReposting {
  companion object {
    val type: ObjectType = ObjectType.Builder("AutoReposting").build()
  }
}
